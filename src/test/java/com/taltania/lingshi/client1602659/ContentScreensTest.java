/*
 * Drives each content screen through Robolectric against the fresh ContentServer that the base
 * class starts. Tests build an activity from an intent, feed it taps, touches, menu clicks or
 * script alerts, and wait on the main looper for what the server answers. The assertions read the
 * shadow web view's last load, started intents, dialogs and the requests recorded by
 * ContentScreensData.record. Since every test has its own server, counts such as the read count
 * start afresh.
 */
package com.taltania.lingshi.client1602659;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListAdapter;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.ContentScreensData;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ChannelInfo;
import unnamed.CloseAlertChromeClient;
import unnamed.JsonObject;
import unnamed.ZidResult;

public class ContentScreensTest extends AppTestCase {
	/** The home channel 关于本店's item as /content/ZIDList sends it, here with the given source. */
	private static ContentShowActivity open(String sourceId) throws Exception {
		// SourceID is pasted into the JSON without escaping, so a sourceId must not contain quotes
		// or backslashes.
		ActionItem item = new ActionItem(new JsonObject("{\"ID\":1061,\"Type\":2,\"UIControl\":0,\"ActionID\":2,"
				+ "\"ZID\":106,\"SourceID\":\"" + sourceId + "\",\"Title\":\"关于本店\",\"IsDefault\":true}"));
		// setup runs create, start and resume. The page load only starts here, so callers wait
		// with waitShown.
		return Robolectric.buildActivity(ContentShowActivity.class, ActionLauncher.buildIntent(context(), item, ""))
				.setup().get();
	}

	/** The page last put into the content view. */
	private static String shown(ContentShowActivity a) {
		// Before any loadDataWithBaseURL the shadow has no record, and this returns "" so contains
		// checks fail and waiting goes on.
		return shadowOf(a.webView).getLastLoadDataWithBaseURL() == null ? ""
				: shadowOf(a.webView).getLastLoadDataWithBaseURL().data;
	}

	private static void waitShown(ContentShowActivity a, String text) throws InterruptedException {
		// Requiring that loading has ended keeps a page that is still being replaced from matching
		// too early.
		waitFor("page with " + text, () -> !a.loading && shown(a).contains(text));
	}

	/** A tap on a link of the page. */
	private static boolean tap(ContentShowActivity a, String url) {
		// Calls the web view client as a real tap would. True means the app handled the scheme
		// itself rather than letting the web view load it.
		return shadowOf(a.webView).getWebViewClient().shouldOverrideUrlLoading(a.webView, url);
	}

	private static AlertDialog latestDialog() {
		// The latest dialog created, which may already be dismissed.
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static Intent waitStarted(Activity a, Class<?> screen) throws InterruptedException {
		// peek leaves the intent in place; getNextStartedActivity then takes it off, so a later
		// call sees the next one.
		waitFor(screen.getSimpleName(), () -> shadowOf(a).peekNextStartedActivity() != null);
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return started;
	}

	private static main startMain() {
		// Committed before the activity is built, so main reads them when it is created; the check
		// date is today in yyyy-MM-dd.
		context().getSharedPreferences("login", 0).edit().putString("loginstr", "a3f1c2d4e5b6978812345678abcdef01")
				.putString("NotifyLastCheckDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()))
				.commit();
		return Robolectric.buildActivity(main.class).setup().get();
	}

	private static void touch(View v, int action, float y) {
		// Down time and event time are the same and x is fixed at 10, so only the action and y
		// vary.
		v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
	}

	private static int iconOf(ImageView v) {
		// The resource id the drawable was made from, which tells the play and pause icons apart.
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void readingAnItemShowsItsPageWithReadCountAndActions() throws Exception {
		ContentShowActivity a = open("about");
		waitShown(a, "零食小铺开在老街口");
		// The headline replaces the title; the server counts the read
		assertEquals("零食小铺", a.titleText.getText().toString());
		String page = shown(a);
		// One read, because this test's server has seen no earlier request for the item.
		assertTrue(page.contains("阅读1次"));
		assertTrue(page.contains("href=\"link:hours\""));
		assertTrue(page.contains("href=\"nav:2\""));
		assertTrue(page.contains("href=\"action:1\""));
		assertTrue(page.contains("href=\"video:" + server.baseUrl() + "/files/shop.mp4\""));
		assertTrue(page.contains("<img src=\"" + server.baseUrl() + "/utility/ImageShow.ashx?LimitWidth="));
		// The page's actions fill the menu bar, with one option cell (101) and one home cell (100)
		ListAdapter bar = a.menuBar.adapter;
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < bar.getCount(); i++)
			titles.append(((ActionItem) bar.getItem(i)).title).append(((ActionItem) bar.getItem(i)).type).append(';');
		// Each cell adds title, then type, then ';', so a cell with an empty title shows only its
		// type: "" + 101 gives "101;".
		assertEquals("101;店铺网页10;营业时间2;100;", titles.toString());
	}

	@Test
	public void linkOpensAnotherSourceAndBackWalksHistoryThenFinishes() throws Exception {
		ContentShowActivity a = open("about");
		waitShown(a, "零食小铺开在老街口");
		// True shows that the link: scheme is handled in the app, which loads the other source
		// into the same view.
		assertTrue(tap(a, "link:hours"));
		waitShown(a, "周一至周五");
		assertEquals("营业时间", a.titleText.getText().toString());

		// Back returns to the previous page from history and does not leave the screen.
		ContentShowActivity.getBackButton(a).performClick();
		waitShown(a, "零食小铺开在老街口");
		assertEquals("零食小铺", a.titleText.getText().toString());
		assertFalse(a.isFinishing());
		// With the history now used up, the floating back button ends the screen.
		ContentShowActivity.getFloatingBackButton(a).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void navLinkShowsTheSectionAndARawHtmlPageLoadsOnTheServer() throws Exception {
		// The list collects, in order, the parameters of each request to /content/Show.
		List<Map<String, String>> sent = ContentScreensData.record(server, "/content/Show");
		ContentShowActivity a = open("about");
		waitShown(a, "零食小铺开在老街口");
		tap(a, "nav:2");
		waitShown(a, "老街口18号");
		// The section number from nav:2 is sent as the Nav parameter of the latest request.
		assertEquals("2", sent.get(sent.size() - 1).get("Nav"));

		tap(a, "link:notice");
		waitFor("notice", () -> !a.loading && shown(a).contains("本周坚果全场八折"));
		// The page is loaded with the server's address as its base URL, so its relative addresses
		// resolve against the server.
		assertEquals(server.baseUrl(), shadowOf(a.webView).getLastLoadDataWithBaseURL().baseUrl);
		assertEquals("店铺公告", a.titleText.getText().toString());
	}

	@Test
	public void actionLinkOpensThePagesMenuItem() throws Exception {
		ContentShowActivity a = open("about");
		waitShown(a, "零食小铺开在老街口");
		assertTrue(tap(a, "action:1"));
		Intent web = waitStarted(a, WebActivity.class);
		assertEquals(server.baseUrl() + "/content/WebPage.aspx?Page=shop",
				((ActionItem) web.getSerializableExtra("ActionItem")).sourceId);
		// the item does not ask for no history, so the page stays in it
		assertEquals(0, web.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
	}

	@Test
	public void sharingTheItemStartsItsShareAction() throws Exception {
		ContentShowActivity a = open("about");
		// 1061 is the ID of the item opened above.
		ActionLauncher.shareActionItem(a, 1061);
		waitFor("share", () -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals("sms:?body=关于本店：地址、营业时间与联系方式", shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test
	public void refreshFetchesThePageAgainBypassingTheCache() throws Exception {
		List<Map<String, String>> sent = ContentScreensData.record(server, "/content/Show");
		ContentShowActivity a = open("about");
		waitShown(a, "阅读1次");
		// Only an explicit refresh adds the Refresh parameter; the first load is sent without it.
		assertFalse(sent.get(0).containsKey("Refresh"));
		ContentShowActivity.getRefreshButton(a).performClick();
		waitShown(a, "阅读2次");
		// The count goes from 1 to 2, which shows that the server counted the read again rather
		// than the app reusing a cached page.
		assertEquals("1", sent.get(1).get("Refresh"));
	}

	@Test
	public void unknownSourceShowsTheErrorWithARetryRow() throws Exception {
		List<Map<String, String>> sent = ContentScreensData.record(server, "/content/Show");
		ContentShowActivity a = open("nothing");
		// The dialog's title is the server's error text for the unknown source.
		waitFor("error", () -> latestDialog() != null && "没有找到该内容".equals(String.valueOf(shadowOf(latestDialog()).getTitle())));
		AlertDialog error = latestDialog();
		assertEquals(1, shadowOf(error).getItems().length);
		assertEquals(a.getString(R.string.retry), shadowOf(error).getItems()[0].toString());

		shadowOf(error).clickOnItem(0);
		// A new dialog object proves the retry ran and failed again. Two requests are the first
		// try and the retry.
		waitFor("second error", () -> latestDialog() != error && !a.loading);
		assertEquals(2, sent.size());
		// A page that never showed is not added to history.
		assertTrue(a.history.isEmpty());
	}

	@Test
	public void optionsMenuStoresTheChoiceAndRedrawsThePage() throws Exception {
		List<Map<String, String>> sent = ContentScreensData.record(server, "/content/Show");
		ContentShowActivity a = open("about");
		waitShown(a, "零食小铺开在老街口");
		// Menu rows as used here: 0 font size, 1 night mode, 2 optimize, 3 images.
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);

		((RoboMenuItem) menu.getItem(1)).click();
		waitShown(a, "background-color:#222222");
		// After switching to night mode the row offers the way back, day mode.
		assertEquals(a.getString(R.string.daymode), menu.getItem(1).getTitle().toString());

		((RoboMenuItem) menu.getItem(3)).click();
		waitShown(a, "【" + a.getString(R.string.img) + "】");
		// With images off, each image becomes a text marker and no image service URL is left.
		assertFalse(shown(a).contains("ImageShow.ashx"));
		// The choice is kept in the htmlshow preferences, 0 meaning off.
		assertEquals(0, a.getSharedPreferences("htmlshow", 0).getInt("ShowImg", 1));

		((RoboMenuItem) menu.getItem(2)).click();
		// Turning optimizing off sends NoOptimize=1 with the next request.
		waitFor("optimize off", () -> !a.loading && "1".equals(sent.get(sent.size() - 1).get("NoOptimize")));

		((RoboMenuItem) menu.getItem(0)).click();
		AlertDialog sizes = latestDialog();
		shadowOf(sizes).clickOnItem(2);
		// Asserted right after the click with no wait, so the redraw for a new font size is done
		// at once; row 2 gives 22px.
		assertTrue(shown(a).contains("font-size:22px"));
		assertFalse(sizes.isShowing());
	}

	@Test
	public void webPageLoadsItsUrlAndTheToolbarToggles() throws Exception {
		ActionItem item = new ActionItem(new JsonObject("{\"ID\":1062,\"Type\":10,\"UIControl\":0,\"ActionID\":0,\"ZID\":106,"
				+ "\"SourceID\":\"" + server.baseUrl() + "/content/WebPage.aspx?Page=shop\",\"Title\":\"店铺网页\"}"));
		WebActivity a = Robolectric.buildActivity(WebActivity.class, ActionLauncher.buildIntent(context(), item, "")).setup().get();
		// Unlike the content screen, this one loads the URL itself instead of passing page data.
		assertEquals(server.baseUrl() + "/content/WebPage.aspx?Page=shop", shadowOf(a.webView).getLastLoadedUrl());

		// A touch on the page hides the toolbar and leaves only the go-back button.
		touch(a.webView, MotionEvent.ACTION_DOWN, 100);
		assertEquals(View.GONE, WebActivity.getToolbar(a).getVisibility());
		assertEquals(View.VISIBLE, WebActivity.getGoBackButton(a).getVisibility());
		WebActivity.getMenuButton(a).performClick();
		assertEquals(View.VISIBLE, WebActivity.getToolbar(a).getVisibility());
		assertEquals(View.GONE, WebActivity.getGoBackButton(a).getVisibility());

		// The toolbar's back button ends the screen.
		WebActivity.getBackButton(a).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void webPageInAGroupTabFinishingWithoutATitleKeepsTheGroupsTitle() throws Exception {
		String shop = server.baseUrl() + "/content/WebPage.aspx?Page=shop";
		ChannelInfo channel = new ChannelInfo(new JsonObject("{\"Title\":\"关于本店\",\"Items\":[{\"ID\":1062,\"Type\":10,"
				+ "\"ZID\":106,\"SourceID\":\"" + shop + "\",\"Title\":\"店铺网页\"}]}"));
		// The group makes one tab per channel item, named tab0, tab1 and so on, in item order.
		ContentActivityGroup group = Robolectric.buildActivity(ContentActivityGroup.class,
				new Intent(context(), ContentActivityGroup.class).putExtra("zidinfo", channel)).setup().get();
		WebActivity web = (WebActivity) group.getLocalActivityManager().getActivity("tab0");
		// a web view that has no title to give
		shadowOf(web.webView).getWebViewClient().onPageFinished(new WebView(web), shop);
		// Lets the title update that onPageFinished posts run.
		shadowOf(Looper.getMainLooper()).idle();
		// With no page title to use, the group keeps the item's title.
		assertEquals("店铺网页", ContentActivityGroup.titleText.getText().toString());
	}

	@Test
	public void scriptAlertHoldsThePageUntilItsDialogIsClosed() throws Exception {
		ContentShowActivity page = open("about");
		// Each of the three screens is checked with the chrome client it uses for script alerts.
		closesAlert(page.webView, shadowOf(page.webView).getWebChromeClient());
		ActionItem item = new ActionItem(new JsonObject("{\"Type\":10,\"ZID\":106,\"SourceID\":\"" + server.baseUrl() + "/content/WebPage.aspx?Page=shop\"}"));
		WebActivity web = Robolectric.buildActivity(WebActivity.class, ActionLauncher.buildIntent(context(), item, "")).setup().get();
		closesAlert(web.webView, shadowOf(web.webView).getWebChromeClient());
		HtmlModeActivity html = Robolectric.buildActivity(HtmlModeActivity.class,
				new Intent(context(), HtmlModeActivity.class).putExtra("WebModeInfo", new ZidResult.ModeInfo())).setup().get();
		// Here the client is built directly for the activity rather than read from its web view.
		closesAlert(html.webView, new CloseAlertChromeClient(html));
	}

	/** The script's alert is confirmed when its Close is pressed, not before. */
	private static void closesAlert(WebView view, WebChromeClient client) {
		boolean[] confirmed = { false };
		// True means the client took over the alert; the JsResult listener records the result once
		// it is confirmed.
		assertTrue(client.onJsAlert(view, "", "已收藏", new JsResult(r -> confirmed[0] = r.getResult())));
		assertFalse(confirmed[0]);
		// The negative button is the dialog's Close.
		latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The click handler's work is posted, so the looper must run before the result shows.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(confirmed[0]);
	}

	@Test
	public void htmlModeFromTheStartKeepsItsTitleFoldsAndShowsItsBarsAndAsksBeforeLeaving() throws Exception {
		String site = server.baseUrl() + "/content/WebPage.aspx?Page=home";
		// Mode 1 with a site and the keepTitle and autoShowBars options makes main start the HTML
		// mode screen.
		ContentScreensData.setMode(server, 1, site, "keepTitle", "autoShowBars");
		Intent started = waitStarted(startMain(), HtmlModeActivity.class);
		assertEquals(site, ((ZidResult.ModeInfo) started.getSerializableExtra("WebModeInfo")).url);

		HtmlModeActivity a = Robolectric.buildActivity(HtmlModeActivity.class, started).setup().get();
		assertEquals(site, shadowOf(a.webView).getLastLoadedUrl());
		// KeepTitle: the page's title does not replace the app's
		CharSequence title = a.getTitle();
		shadowOf(a.webView).getWebViewClient().onPageFinished(a.webView, site);
		assertEquals(title, a.getTitle());
		View handle = a.findViewById(R.id.htmlhandle);
		// A down at 300 and an up at 301 is a tap with almost no movement, which folds the bars
		// into the collapsed bar.
		touch(handle, MotionEvent.ACTION_DOWN, 300);
		touch(handle, MotionEvent.ACTION_UP, 301);
		assertEquals(View.VISIBLE, HtmlModeActivity.getCollapsedBar(a).getVisibility());
		assertEquals(View.GONE, HtmlModeActivity.getToolBar(a).getVisibility());
		assertEquals(View.GONE, HtmlModeActivity.getNavigationBar(a).getVisibility());
		// AutoShowBars: touching the page brings the bars back
		touch(a.webView, MotionEvent.ACTION_DOWN, 300);
		assertEquals(View.VISIBLE, HtmlModeActivity.getToolBar(a).getVisibility());
		assertEquals(View.GONE, HtmlModeActivity.getCollapsedBar(a).getVisibility());

		// Back is consumed and asks for confirmation instead of leaving.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(a.getString(R.string.warnstring5), shadowOf(latestDialog()).getMessage().toString());
	}

	@Test
	public void phoneGapModeFromTheStartLoadsTheBundledPage() throws Exception {
		// Mode 2 names a page, and main turns it into an address under the bundled www assets.
		ContentScreensData.setMode(server, 2, "index.html");
		Intent started = waitStarted(startMain(), PhoneGap.class);
		assertEquals("file:///android_asset/www/index.html", started.getStringExtra("url"));

		PhoneGap a = Robolectric.buildActivity(PhoneGap.class, started).setup().get();
		// The web view is the first child of mainview.
		assertEquals("file:///android_asset/www/index.html", shadowOf((android.webkit.WebView) a.mainview.getChildAt(0)).getLastLoadedUrl());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(a.getString(R.string.warnstring5), shadowOf(latestDialog()).getMessage().toString());
	}

	@Test
	public void pictureLinkOpensTheViewerWhoseMenuGoesHome() throws Exception {
		ContentShowActivity page = open("about");
		waitShown(page, "零食小铺开在老街口");
		// A link to a picture file opens the viewer at once, handing it the whole link
		tap(page, "img:shop/front_320x200.jpg");
		Intent started = waitStarted(page, ImageViewerActivity.class);

		ImageViewerActivity a = Robolectric.buildActivity(ImageViewerActivity.class, started).setup().get();
		String picture = shadowOf((android.webkit.WebView) a.mainview.getChildAt(0)).getLastLoadedUrl();
		// The link's path is passed on as the U parameter of the picture URL.
		assertTrue(picture.contains("&U=shop/front_320x200.jpg&"));
		// The picture is fetched from that URL and decoded, so its width checks the size the
		// service made.
		assertEquals(320, pictureWidth(picture));
		// The menu's first row goes back home
		ListAdapter menu = a.menuBar.menuList.getAdapter();
		// getView builds the menu row, and the click runs its handler just as a tap would.
		menu.getView(0, null, a.menuBar.menuList).performClick();
		Intent home = shadowOf(a).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// Exactly these two flags, so home is brought back to the top instead of a new copy being
		// stacked.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
	}

	@Test
	public void viewerSavesThePictureToStorage() throws Exception {
		// Saving needs mounted external storage, which Robolectric does not report by default.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent intent = new Intent(context(), ImageViewerActivity.class).putExtra("SourceID", "img:shop/front_320x200.jpg");
		ImageViewerActivity a = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
		// Row 1 of the viewer's menu saves the picture.
		a.menuBar.menuList.getAdapter().getView(1, null, a.menuBar.menuList).performClick();
		// The picture at its own size, named from its URL, with the extension of its type
		File saved = new File(Environment.getExternalStorageDirectory(), "Downloads/front_320x200.jpg.png");
		// The file is written in the background, so only its existence is awaited.
		waitFor("saved picture", saved::exists);
		assertEquals(320, BitmapFactory.decodeFile(saved.getPath()).getWidth());
	}

	@Test
	public void imageDialogTapOpensTheViewerAndCloses() throws Exception {
		Intent intent = new Intent(context(), ImageViewDialogActivity.class).putExtra("SourceID", "weibo/mangguogan_320x240.png");
		ImageViewDialogActivity a = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		// The dialog's picture is the first child of mainview; the wait ends once the 320-wide
		// picture is shown.
		waitForPicture((ImageView) a.mainview.getChildAt(0), 320);
		a.mainview.getChildAt(0).performClick();
		Intent viewer = waitStarted(a, ImageViewerActivity.class);
		// The viewer gets the same SourceID that the dialog was given.
		assertEquals("weibo/mangguogan_320x240.png", viewer.getStringExtra("SourceID"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void albumCountsThePictureShown() throws Exception {
		// an empty address gets an empty page
		String[] pictures = { "goods/mangguogan_400x400.png", "" };
		AlbumActivity a = Robolectric.buildActivity(AlbumActivity.class,
				new Intent(context(), AlbumActivity.class).putExtra("piclist", pictures)).setup().get();
		// The counter reads position plus one over the list length, starting at 1/2.
		assertEquals("1/2", AlbumActivity.getNumberView(a).getText().toString());
		Gallery gallery = AlbumActivity.getGallery(a);
		assertEquals(2, gallery.getAdapter().getCount());
		// Even the empty second address counts as an entry, so the gallery has two.
		waitForPicture((ImageView) gallery.getSelectedView().findViewById(R.id.albumpic_b), 400);
		gallery.setSelection(1);
		// The counter changes through a selection callback run on the looper, so it is awaited.
		waitFor("second picture", () -> "2/2".equals(AlbumActivity.getNumberView(a).getText().toString()));
	}

	@Test
	public void videoLinkPlaysWithProgressAndPauses() throws Exception {
		ContentShowActivity page = open("about");
		waitShown(page, "零食小铺开在老街口");
		tap(page, "video:" + server.baseUrl() + "/files/shop.mp4");
		Intent started = waitStarted(page, MediaPlayerActivity.class);
		Uri video = started.getParcelableExtra("url");
		// Robolectric's player knows only the media it is told about: a duration of 75000 ms and
		// no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context(), video), new ShadowMediaPlayer.MediaInfo(75000, 0));

		MediaPlayerActivity a = Robolectric.buildActivity(MediaPlayerActivity.class, started).setup().get();
		waitFor("playing", () -> MediaPlayerActivity.getPlayer(a).isPlaying());
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(a).getVisibility());
		// 75000 ms is 75 seconds, shown as 1:15 after the slash.
		waitFor("progress", () -> MediaPlayerActivity.getTimeText(a).getText().toString().endsWith(" / 1:15"));

		ImageView play = MediaPlayerActivity.getPlayButton(a);
		// The same button toggles: pausing switches its icon to play, and playing switches it to
		// pause.
		play.performClick();
		assertFalse(MediaPlayerActivity.getPlayer(a).isPlaying());
		assertEquals(R.drawable.video_play, iconOf(play));
		play.performClick();
		assertTrue(MediaPlayerActivity.getPlayer(a).isPlaying());
		assertEquals(R.drawable.video_pause, iconOf(play));
	}
}
