/*
 * Robolectric tests for the app's list screens: mixed lists, category lists, full lists, grids,
 * image-text grids and galleries. Each test builds a Type 1 ActionItem from a UIControl, zone and
 * SourceID, lets `ActionLauncher` choose and build the activity, then polls the screen's loading
 * flag and adapter class until a page is shown. Rows are made fresh from the adapter and clicked,
 * and the next started intent is checked for its screen and SourceID. Scrolling is done with
 * `setSelection` near the end of a page. Other tests stop the base class's server, or put a second
 * HTTP server in front of it, to reach the error and retry paths.
 */
package com.taltania.lingshi.client1602659;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import server.ContentServer;
import com.taltania.lingshi.client1602659.component.MyGridImageTextItem;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppConfig;
import unnamed.BaseEntry;
import unnamed.CListFullAdapter;
import unnamed.DensityUtil;
import unnamed.GalleryListAdapter;
import unnamed.GridImageAdapter;
import unnamed.ListEntry;
import unnamed.MixedListAdapter;
import unnamed.ShopGridAdapter;

public class ListScreensTest extends AppTestCase {
	/** A screen on which a page does not fit, so that scrolling reaches the end. */
	private static final String SHORT_SCREEN = "w320dp-h180dp";
	/** The login string of the server's one user. */
	private static final String MEMBER = "a3f1c2d4e5b6978812345678abcdef01";

	/** A list action of the server's data (Type 1). */
	private static ActionItem list(int uiControl, int zid, String source) {
		// Only UIControl, zone and SourceID vary. ActionID is always 1, and the UIControl picks
		// which list screen the launcher builds.
		ActionItem a = new ActionItem();
		a.type = 1;
		a.uiControl = uiControl;
		a.actionId = 1;
		a.zoneId = zid;
		a.sourceId = source;
		return a;
	}

	/** Starts the screen the app starts for the action. */
	@SuppressWarnings("unchecked")
	private static <T extends Activity> T open(ActionItem item) {
		Intent intent = ActionLauncher.buildIntent(context(), item, "");
		try {
			// The activity class comes from the intent's component, so each test opens the screen
			// the app itself would. The unchecked cast means a wrong T fails at the caller's
			// assignment.
			return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static View row(AdapterView<?> view, int i) {
		// A fresh view (convertView null) per call, so each read sees only the entry at that
		// position.
		return view.getAdapter().getView(i, null, view);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static String title(Adapter a, int i) {
		Object o = a.getItem(i);
		// List screens hold either ListEntry or BaseEntry items, and both have a title.
		return o instanceof ListEntry ? ((ListEntry) o).title : ((BaseEntry) o).title;
	}

	/** The screen and SourceID of the next screen started. */
	private static void assertStarted(Activity from, Class<?> screen, String sourceId) {
		// Takes the next started intent off the queue, so consecutive calls check consecutive
		// starts.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		assertEquals(sourceId, next.getStringExtra("SourceID"));
	}

	/** Waits for a dialog, not a spinner, other than the one shown before (null for none). */
	private static AlertDialog waitForDialog(AlertDialog before) throws InterruptedException {
		waitFor("dialog", () -> {
			AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			// ProgressDialog is an AlertDialog too, so loading spinners are skipped. The identity
			// check against `before` keeps a dialog that was already seen from counting as the new
			// one.
			return d != null && d != before && d.isShowing() && !(d instanceof ProgressDialog);
		});
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Presses a dialog button; its listener runs from the main looper. */
	private static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// The button's listener runs from the main looper, so idling it lets the retry or close
		// take effect before the caller checks.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private static CListActivity openList(ActionItem item) throws InterruptedException {
		CListActivity a = open(item);
		// The page counts as shown once loading is over and the adapter is a MixedListAdapter.
		waitFor("list", () -> !a.loading && a.listView.getAdapter() instanceof MixedListAdapter);
		return a;
	}

	private static void tapLabel(AdapterView<?> labelBar, int i) {
		// Clicks the text view inside the label row, not the row itself.
		row(labelBar, i).findViewById(R.id.text).performClick();
	}

	@Test
	@Config(qualifiers = SHORT_SCREEN)
	public void nutsShowsBigShopRowsAndItsLabelsSortByPrice() throws Exception {
		CListActivity a = openList(list(5, 102, "nuts"));
		assertEquals("坚果", a.titleText.getText().toString());
		// A page of three rows and the see-more row.
		assertEquals(4, a.listView.getAdapter().getCount());
		View first = row(a.listView, 0);
		assertEquals("奶油碧根果 500g", text(first, R.id.title));
		assertEquals("￥45.0", text(first, R.id.PromotionPrice));
		// Rows on this big-icon list are 95dp wide, against 50dp on the new-channel rows.
		assertEquals(DensityUtil.dipToPx(context(), 95), first.findViewById(R.id.listicon).getLayoutParams().width);

		AdapterView<?> labels = (AdapterView<?>) a.findViewById(R.id.labelbar);
		assertEquals(3, labels.getAdapter().getCount());
		assertEquals(0, CListActivity.getSelectedIndex(a));
		// Index 3 is the see-more row. Selecting it reaches the end, and page 2 brings the count
		// to 5.
		a.listView.setSelection(3);
		waitFor("page 2", () -> !a.loading && a.listView.getAdapter().getCount() == 5);
		tapLabel(labels, 1);
		// A label tap reloads page 1 in the new order, so the wait is for a loaded
		// MixedListAdapter again.
		waitFor("cheapest first", () -> a.listView.getAdapter() instanceof MixedListAdapter && !a.loading);
		assertEquals("腰果", title(a.listView.getAdapter(), 0));
		assertEquals(1, CListActivity.getSelectedIndex(a));
		// Page 1 again: the end loads page 2, as it did before the sort.
		a.listView.setSelection(3);
		waitFor("page 2", () -> !a.loading && a.listView.getAdapter().getCount() == 5);
	}

	@Test
	public void newChannelFromHomeShowsEveryRowKindAndOpensItsActions() throws Exception {
		// A returning user who has seen today's notice: the home screen shows no dialog.
		context().getSharedPreferences("login", 0).edit().putString("loginstr", MEMBER)
				.putString("NotifyLastCheckDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())).commit();
		main home = Robolectric.buildActivity(main.class).setup().get();
		waitFor("home", () -> home.gridView.getAdapter() != null);
		// Taps the first home grid cell, and the list it starts is then built from the recorded
		// intent.
		home.gridView.performItemClick(null, 0, 0);
		CListActivity a = Robolectric.buildActivity(CListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		waitFor("list", () -> !a.loading && a.listView.getAdapter() instanceof MixedListAdapter);

		// One page of all seven rows: small shop rows, an info, a forum thread, plain rows.
		assertEquals(7, a.listView.getAdapter().getCount());
		// The small-icon shop rows are 50dp wide.
		assertEquals(DensityUtil.dipToPx(context(), 50), row(a.listView, 0).findViewById(R.id.listicon).getLayoutParams().width);
		assertEquals("6月1日", text(row(a.listView, 2), R.id.CreateTime));
		assertEquals("小铺店长", text(row(a.listView, 3), R.id.Creator));
		row(a.listView, 0).performClick();
		// A plain tap on a shop row opens that goods page.
		assertStarted(a, CommodityDetailPageActivity.class, "pecan");
		View album = row(a.listView, 4);
		album.performClick();
		assertStarted(a, CListGalleryActivity.class, "albums");
		// One other action: the row's button runs it.
		assertEquals("看照片", text(album, R.id.actionbtn));
		// When a row has exactly one other action, its button is labelled with that action's title
		// and starts it directly.
		album.findViewById(R.id.actionbtn).performClick();
		assertStarted(a, CListGalleryActivity.class, "photos");
		// Several: the button offers them all.
		View news = row(a.listView, 5);
		// ">>" marks a row with several other actions, which the button offers in a chooser.
		assertEquals(">>", text(news, R.id.actionbtn));
		news.findViewById(R.id.actionbtn).performClick();
		AlertDialog chooser = waitForDialog(null);
		assertEquals(Arrays.asList("零食资讯", "资讯分类", "甜蜜专区", "取消"), Arrays.asList(shadowOf(chooser).getItems()));
		// Item 1 is the second action, the guide category list.
		shadowOf(chooser).clickOnItem(1);
		assertStarted(a, CListFullActivity.class, "guide");
	}

	@Test
	public void hotCategoriesDrillIntoTheirListOrOpenTheirActions() throws Exception {
		CListActivity a = open(list(6, 107, "hot"));
		// A category list uses ItemListAdapter, not MixedListAdapter.
		waitFor("categories", () -> !a.loading && a.listView.getAdapter() instanceof unnamed.ItemListAdapter);
		assertEquals(4, a.listView.getAdapter().getCount());
		View nuts = row(a.listView, 0);
		assertEquals("大图看", text(nuts, R.id.actionbtn));
		nuts.findViewById(R.id.actionbtn).performClick();
		Intent big = shadowOf(a).getNextStartedActivity();
		assertEquals("nuts", big.getStringExtra("SourceID"));
		// The large-picture action passes BIGICON=true, which the nuts list shows as 95dp icons.
		assertTrue(big.getBooleanExtra("BIGICON", false));
		assertEquals(">>", text(row(a.listView, 2), R.id.actionbtn));

		// Tapping a category row loads its list in the same activity, so the title and adapter
		// change in place.
		row(a.listView, 1).performClick();
		waitFor("seeds", () -> !a.loading && a.listView.getAdapter() instanceof MixedListAdapter);
		assertEquals("炒货", a.titleText.getText().toString());
		assertEquals("焦糖瓜子", title(a.listView.getAdapter(), 0));
	}

	/** A row view that a category list hands on shows nothing of the entry it showed before. */
	@Test
	public void recycledCategoryRowsShowNoIconOrButtonOfTheEntryBefore() throws Exception {
		CListActivity a = open(list(5, 107, "hot"));
		waitFor("categories", () -> !a.loading && a.listView.getAdapter() instanceof unnamed.ItemListAdapter);
		// Row 0, with its icon and button, is passed as convertView for row 3, the see-more row,
		// which must hide both.
		View seeMore = a.listView.getAdapter().getView(3, row(a.listView, 0), a.listView);
		assertEquals(View.GONE, seeMore.findViewById(R.id.listicon).getVisibility());
		assertEquals(View.GONE, seeMore.findViewById(R.id.actionbtn).getVisibility());

		CListFullActivity f = open(list(4, 101, "guide"));
		waitFor("guide", () -> !f.loading && f.listView.getAdapter() instanceof unnamed.FullListAdapter);
		// Row 0's view is reused for row 2, which has no icon, so the icon has to be hidden again.
		View noIcon = f.listView.getAdapter().getView(2, row(f.listView, 0), f.listView);
		assertEquals(View.GONE, noIcon.findViewById(R.id.listicon).getVisibility());
	}

	@Test
	@Config(qualifiers = SHORT_SCREEN)
	public void seedsMemberPageIsRefusedAndNextPageSkipsToPageThree() throws Exception {
		CListActivity a = openList(list(5, 102, "seeds"));
		// Index 2 is the see-more row after page 1's two rows.
		a.listView.setSelection(2);
		AlertDialog refused = waitForDialog(null);
		assertEquals("第2页为会员专享，登录后可看", shadowOf(refused).getTitle().toString());
		assertEquals(Arrays.asList("看看新品", "看看坚果", "下一页", "取消"), Arrays.asList(shadowOf(refused).getItems()));
		// Item 2 is the next-page action, which skips the refused page 2.
		shadowOf(refused).clickOnItem(2);
		waitFor("page 3", () -> !a.loading && a.listView.getAdapter() instanceof MixedListAdapter);
		// Page 1 and page 3, and no see-more row after the last page.
		assertEquals(3, a.listView.getAdapter().getCount());
		assertEquals("蚕豆", title(a.listView.getAdapter(), 2));
	}

	@Test
	@Config(qualifiers = SHORT_SCREEN)
	public void aMemberScrollsToTheMemberPage() throws Exception {
		// Setting the static login string before the screen opens makes its requests those of the
		// member.
		AppConfig.loginString = MEMBER;
		CListActivity a = openList(list(5, 102, "seeds"));
		a.listView.setSelection(2);
		// Two page-1 rows, two page-2 rows and see-more: 5, with the member item first on page 2
		// at index 2.
		waitFor("page 2", () -> a.page == 2 && !a.loading && a.listView.getAdapter().getCount() == 5);
		assertEquals("会员专享南瓜子", title(a.listView.getAdapter(), 2));
		assertTrue(a.listView.getAdapter().getItem(4) instanceof unnamed.SeeMoreItem);
	}

	@Test
	public void newsShowsPictureAndWeiboRowsAndAMenuWithHomeAndRefresh() throws Exception {
		CListFullActivity a = open(list(4, 101, "news"));
		waitFor("news", () -> !a.loading && a.listView.getAdapter() instanceof CListFullAdapter);
		assertEquals("零食资讯", a.titleText.getText().toString());
		assertEquals(4, a.listView.getAdapter().getCount());
		View tip = row(a.listView, 0);
		assertEquals(View.VISIBLE, tip.findViewById(R.id.imgsmall).getVisibility());
		// Waits until the small picture has actually loaded before it is tapped.
		waitForPicture((ImageView) tip.findViewById(R.id.imgsmall), 90);
		tip.findViewById(R.id.imgsmall).performClick();
		// The viewer's SourceID is the image URL on the server, with the picture path URL-encoded
		// ("/" as %2F).
		assertStarted(a, ImageViewerActivity.class, server.baseUrl() + "/utility/ImageShow.ashx?U=news%2Fnuts_480x480.png");
		tip.performClick();
		assertStarted(a, ContentShowActivity.class, "notice");
		View retweet = row(a.listView, 2);
		assertEquals("@小铺店长:", text(retweet, R.id.reTweetName));
		// A retweet row hides its own picture and shows the retweeted post's picture, which opens
		// in a dialog.
		assertEquals(View.GONE, retweet.findViewById(R.id.Picture).getVisibility());
		retweet.findViewById(R.id.reTweetPicture).performClick();
		assertStarted(a, ImageViewDialogActivity.class, server.baseUrl() + "/utility/ImageShow.ashx?U=weibo%2Fpineapple_300x200.png");

		AdapterView<?> menu = a.menuBar.menuList;
		// The menu holds home and refresh.
		assertEquals(2, menu.getAdapter().getCount());
		row(menu, 0).performClick();
		assertEquals(main.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		row(menu, 1).performClick();
		// Refresh first shows a single row, then the wait below sees the full page of 4 again.
		assertEquals(1, a.listView.getAdapter().getCount());
		waitFor("refreshed", () -> !a.loading && a.listView.getAdapter() instanceof CListFullAdapter);
		assertEquals(4, a.listView.getAdapter().getCount());
	}

	@Test
	@Config(qualifiers = SHORT_SCREEN)
	public void candyGridOpensItsCellsAndLoadsPageTwoAtTheEndAlsoAfterASort() throws Exception {
		CListGridActivity a = open(list(1, 104, "candy"));
		waitFor("candy", () -> !a.loading && a.gridView.getAdapter() instanceof GridImageAdapter);
		assertEquals("糖果", a.titleText.getText().toString());
		// Page 1 fills six cells. Selecting the last one loads page 2's one cell, giving 7.
		assertEquals(6, a.gridView.getAdapter().getCount());
		row(a.gridView, 1).performClick();
		assertStarted(a, CommodityDetailPageActivity.class, "nougat");
		a.gridView.setSelection(5);
		waitFor("page 2", () -> !a.loading && a.gridView.getAdapter().getCount() == 7);
		assertEquals("跳跳糖", title(a.gridView.getAdapter(), 6));
		// After a sort loads page 1 again, the end loads page 2 again.
		tapLabel((AdapterView<?>) a.findViewById(R.id.labelbar), 1);
		// The sort reloads page 1 only, so the count drops back to 6.
		waitFor("sorted", () -> !a.loading && a.gridView.getAdapter().getCount() == 6);
		a.gridView.setSelection(5);
		waitFor("page 2 again", () -> !a.loading && a.gridView.getAdapter().getCount() == 7);
	}

	@Test
	@Config(qualifiers = SHORT_SCREEN)
	public void cookiesGridShowsShopAndImageTextCellsAndSortsByLabel() throws Exception {
		CListGridImgTxtActivity a = open(list(3, 103, "cookies"));
		// This screen uses ShopGridAdapter, and row 2 is an image-text cell whose image opens its
		// goods.
		waitFor("cookies", () -> !a.loading && a.gridView.getAdapter() instanceof ShopGridAdapter);
		assertEquals(4, a.gridView.getAdapter().getCount());
		View shop = row(a.gridView, 0);
		assertEquals("丹麦黄油曲奇 400g", text(shop, R.id.title));
		shop.performClick();
		assertStarted(a, CommodityDetailPageActivity.class, "cookie");
		MyGridImageTextItem cell = (MyGridImageTextItem) row(a.gridView, 2);
		assertEquals("每天现烤", cell.subtitleView.getText().toString());
		cell.imageView.performClick();
		assertStarted(a, CommodityDetailPageActivity.class, "yolk");

		AdapterView<?> labels = (AdapterView<?>) a.findViewById(R.id.labelbar);
		assertEquals(3, labels.getAdapter().getCount());
		// Index 3 is the last cell of page 1. Selecting it loads page 2 and brings the count to 5.
		a.gridView.setSelection(3);
		waitFor("page 2", () -> !a.loading && a.gridView.getAdapter().getCount() == 5);
		tapLabel(labels, 1);
		// The sort is done when the first title changes to the cheapest item.
		waitFor("by price", () -> !a.loading && title(a.gridView.getAdapter(), 0).equals("蛋黄酥"));
		assertEquals(1, CListGridImgTxtActivity.getSelectedLabelIndex(a));
		a.gridView.setSelection(3);
		waitFor("page 2 by price", () -> !a.loading && a.gridView.getAdapter().getCount() == 5);
	}

	@Test
	public void photosGalleryShowsPhotoAndShopPagesAndLoadsMoreAtTheLast() throws Exception {
		CListGalleryActivity a = open(list(2, 101, "photos"));
		AdapterView<?> gallery = CListGalleryActivity.getGallery(a);
		// The gallery screen uses `isLoading`, not `loading`.
		waitFor("photos", () -> !a.isLoading && gallery.getAdapter() instanceof GalleryListAdapter);
		assertEquals("店铺相册", a.titleText.getText().toString());
		assertEquals(3, gallery.getAdapter().getCount());
		assertEquals("每天补货的坚果区", text(row(gallery, 0), R.id.childcomment));
		assertEquals("￥29.9", text(row(gallery, 2), R.id.PromotionPrice));
		// Item 1 is a shop page that opens the candy grid.
		gallery.performItemClick(null, 1, 1);
		assertStarted(a, CListGridActivity.class, "candy");
		// Selecting the last page of the gallery loads one more page.
		gallery.setSelection(2);
		waitFor("page 2", () -> !a.isLoading && gallery.getAdapter().getCount() == 4);
		assertEquals("烘焙间", title(gallery.getAdapter(), 3));
	}

	/** The category screens of a full list, a grid, an image-text grid and a gallery load a picked category in place. */
	@Test
	public void categoriesLoadTheirListInPlace() throws Exception {
		// Each case gives the action, the category view's id, the row to tap, the category
		// screen's title, the title after the pick, and the first item after the pick.
		Object[][] cases = { { list(4, 101, "guide"), R.id.catalist, 0, "资讯分类", "零食资讯", "坚果怎么保存更新鲜" },
				{ list(1, 104, "sweets"), R.id.gridcatalist, 1, "甜蜜专区", "巧克力", "黑巧克力" },
				{ list(3, 103, "bakery"), R.id.gridcdatalist, 1, "糕点分类", "蛋糕", "芝士蛋糕" },
				{ list(2, 101, "albums"), R.id.galleryimg, 0, "相册分类", "店铺相册", "坚果货架" } };
		for (Object[] c : cases) {
			BaseActivity a = open((ActionItem) c[0]);
			AdapterView<?> view = (AdapterView<?>) a.findViewById((Integer) c[1]);
			// Waits for the category screen's title, then taps the row and waits for the list's
			// title on the same screen.
			waitFor((String) c[3], () -> a.titleText.getText().toString().equals(c[3]));
			row(view, (Integer) c[2]).performClick();
			waitFor((String) c[4], () -> a.titleText.getText().toString().equals(c[4]));
			assertEquals(c[5], title(view.getAdapter(), 0));
		}
	}

	/** With the server down each list screen offers Retry, which loads again, and Close, which ends it. */
	@Test
	public void networkErrorOffersRetryAndCloseOnEveryListScreen() throws Exception {
		// The server is down for every screen. `error` carries the last dialog of the previous
		// screen, so the next wait does not accept it as the new one.
		server.stop();
		ActionItem[] items = { list(6, 101, "new"), list(4, 101, "news"), list(1, 104, "candy"), list(3, 103, "cookies"), list(2, 101, "photos") };
		AlertDialog error = null;
		for (ActionItem item : items) {
			Activity a = open(item);
			AlertDialog first = waitForDialog(error);
			assertEquals("重试", first.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
			// Retry asks again, and the failure gives a second dialog, whose negative button
			// closes the screen.
			press(first, DialogInterface.BUTTON_POSITIVE);
			error = waitForDialog(first);
			assertEquals("关闭", error.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
			press(error, DialogInterface.BUTTON_NEGATIVE);
			// The message names the SourceID of the screen that failed to close.
			assertTrue(item.sourceId, a.isFinishing());
		}
	}

	@Test
	public void newsSeeMoreRowRetriedAfterANetworkErrorLoadsPageTwo() throws Exception {
		CListFullActivity a = open(list(4, 101, "news"));
		waitFor("news", () -> !a.loading && a.listView.getAdapter() instanceof CListFullAdapter);
		// Page 1 is already shown when the server stops, so only the see-more request fails.
		server.stop();
		row(a.listView, 3).performClick();
		AlertDialog error = waitForDialog(null);
		// The server restarts on the base class's port, so the retry reaches it.
		server = ContentServer.start(port(), ContentServer.DEFAULT_DATA);
		press(error, DialogInterface.BUTTON_POSITIVE);
		// Page 2's first item replaces see-more at index 3, and the count stays 4.
		waitFor("page 2", () -> !a.loading && title(a.listView.getAdapter(), 3).equals("下午茶搭配指南"));
		assertEquals(4, a.listView.getAdapter().getCount());
	}

	/** Long URLs are posted; with the network down a cached answer serves only its own query. */
	@Test
	public void cachedLongListIsNotServedForAnotherQuery() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActionItem nuts = list(5, 102, "nuts"), seeds = list(5, 102, "seeds");
		// Both actions share a cache time and the same 1000-character Note, so their URLs are long
		// and differ only in SourceID.
		nuts.cacheSeconds = seeds.cacheSeconds = 600;
		nuts.extraParams = seeds.extraParams = "&Note=" + "x".repeat(1000);
		openList(nuts);
		server.stop();
		// With the server down and only the nuts answer cached, seeds must fail with the retry
		// dialog instead of showing the nuts answer.
		open(seeds);
		assertEquals("重试", waitForDialog(null).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}

	/** A reply cut short (a gzip body that ends at once) is asked for again, and the list loads. */
	@Test
	public void cutShortReplyIsAskedForAgain() throws Exception {
		// Counts requests, so only the first one gets the cut-short reply.
		AtomicInteger calls = new AtomicInteger();
		HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		host.createContext("/", ex -> {
			if (calls.getAndIncrement() == 0) {
				ex.getResponseHeaders().set("Content-Encoding", "gzip");
				// A length of -1 sends no body, so the gzip header comes with an empty stream.
				ex.sendResponseHeaders(200, -1);
			} else {
				// Later requests are redirected to the real server with the same path and query.
				ex.getResponseHeaders().set("Location", server.baseUrl() + ex.getRequestURI());
				ex.sendResponseHeaders(302, -1);
			}
			ex.close();
		});
		host.start();
		ActionItem nuts = list(5, 102, "nuts");
		// Points only this action at the local host.
		nuts.serverHost = "http://127.0.0.1:" + host.getAddress().getPort();
		try {
			assertEquals("坚果", openList(nuts).titleText.getText().toString());
		} finally {
			// Stops the host at once, even when the assertion fails.
			host.stop(0);
		}
	}
}
