/*
 * Robolectric tests for the app's detail screens: the post, person and commodity pages, the action
 * forms, and the pay list, all run against the test server the base class provides as `server`.
 * Each test turns a JSON action into the intent the app itself would build, starts the activity
 * through its full lifecycle, and then polls with `waitFor` until the asynchronous load has filled
 * the views. Helpers find form fields by name, press buttons by label, wait for the latest alert
 * dialog by message or title, and take the next started intent to check where a tap leads. Some
 * tests change server data through `DetailScreensData`, or stop the server, to reach the refusal
 * and failure paths.
 */
package com.taltania.lingshi.client1602659;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.component.AlertDialogActivity;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ContentScreensData;
import server.DetailScreensData;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ItemHolder;
import unnamed.JsonObject;
import unnamed.LinkSpan;
import unnamed.SeeMoreItem2;

public class DetailScreensTest extends AppTestCase {
	/**
	 * Both are JSON action prefixes that stop inside the open Param string, so a caller appends
	 * the id and then `"}`. For example, POST + "w-1" + "\"}" ends in "Param":"&ItemID=w-1"}. The
	 * two differ only in UIControl and ActionID.
	 */
	private static final String POST = "{\"Type\":2,\"UIControl\":3,\"ActionID\":6,\"ZID\":108,\"Param\":\"&ItemID=";
	private static final String GOODS = "{\"Type\":2,\"UIControl\":2,\"ActionID\":5,\"ZID\":108,\"Param\":\"&ItemID=";

	/**
	 * The JSON goes through `ActionItem` and `ActionLauncher.buildIntent` with an empty third
	 * argument, so the extras match those of a real launch. The activity class that is built
	 * always comes from `screen`.
	 */
	private static <T extends Activity> T open(Class<T> screen, String json) throws Exception {
		return start(screen, ActionLauncher.buildIntent(context(), new ActionItem(new JsonObject(json)), ""));
	}

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// `setup()` runs create, start, resume and visible, so the screen has already begun its
		// load when the caller starts polling.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static WeiboDetailPageActivity post(String id) throws Exception {
		WeiboDetailPageActivity a = open(WeiboDetailPageActivity.class, POST + id + "\"}");
		// The post counts as loaded once the comment adapter exists. Until then the comment list
		// and its counts cannot be read.
		waitFor("post " + id, () -> WeiboDetailPageActivity.getCommentAdapter(a) != null);
		return a;
	}

	private static CommodityDetailPageActivity goods(String id) throws Exception {
		CommodityDetailPageActivity c = open(CommodityDetailPageActivity.class, GOODS + id + "\"}");
		// Both conditions are needed, because the tests use the menu bar and the picture list, and
		// either one can be ready before the other.
		waitFor("goods " + id, () -> c.menuBar.adapter != null && CommodityDetailPageActivity.getPicList(c) != null);
		return c;
	}

	private static ActionActivity loaded(ActionActivity f) throws InterruptedException {
		// `loaded` turns true once the form's description has arrived. Before that, `fields` and
		// `contentLayout` would give `field` and `press` nothing to find.
		waitFor("form", () -> f.loaded);
		return f;
	}

	/**
	 * A linear search by field name. A missing name fails with an AssertionError that carries the
	 * name, so a renamed field is reported clearly.
	 */
	private static View field(ActionActivity f, String name) {
		for (ItemHolder h : f.fields)
			if (h.field.name.equals(name))
				return h.view;
		throw new AssertionError(name);
	}

	/**
	 * Only direct Button children of `contentLayout` are checked, and every one whose text equals
	 * the label is clicked. A label that matches nothing clicks nothing, so the mistake shows up
	 * only as a later wait timing out.
	 */
	private static void press(ActionActivity f, String text) {
		for (int i = 0; i < f.contentLayout.getChildCount(); i++)
			if (f.contentLayout.getChildAt(i) instanceof Button && text.equals(t(f.contentLayout.getChildAt(i))))
				f.contentLayout.getChildAt(i).performClick();
	}

	private static String t(View textView) {
		return ((TextView) textView).getText().toString();
	}

	/**
	 * Builds a fresh row view (convertView null) and reads its R.id.content text, so no recycled
	 * view can affect what is read.
	 */
	private static String row(ListView list, int i) {
		return t(list.getAdapter().getView(i, null, list).findViewById(R.id.content));
	}

	/**
	 * Polls the latest alert dialog and accepts it once it is showing and its message or title
	 * contains the text. `String.valueOf` turns a missing message or title into "null", so a
	 * dialog with only a title can still match.
	 */
	private static AlertDialog waitDialog(String text) throws InterruptedException {
		waitFor("dialog " + text, () -> {
			AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			return d != null && d.isShowing() && (String.valueOf(shadowOf(d).getMessage()).contains(text)
					|| String.valueOf(shadowOf(d).getTitle()).contains(text));
		});
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Listeners run from the main looper, so idling it lets the click's effects happen before
		// the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Intent waitStarted(Activity a, Class<?> screen) throws InterruptedException {
		// The wait uses peek, which leaves the intent queued. `getNextStartedActivity` then
		// removes it, so a later call waits for the next start rather than seeing this one again.
		waitFor(screen.getSimpleName(), () -> shadowOf(a).peekNextStartedActivity() != null);
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return started;
	}

	private static String param(Intent started) {
		// Returns the Param part of the action that was passed along, e.g. "&ItemID=g-mangguogan"
		// for the product link.
		return ((ActionItem) started.getSerializableExtra("ActionItem")).extraParams;
	}

	/** From the signed-in user's home, a tap on the bottom bar's cell titled title. */
	private static Intent fromBottomBar(String title) throws Exception {
		// Stores a login string and today's date as NotifyLastCheckDate, in the default time
		// zone's yyyy-MM-dd. This lets the home screen open as a signed-in user who has already
		// seen today's notice.
		context().getSharedPreferences("login", 0).edit().putString("loginstr", "a3f1c2d4e5b6978812345678abcdef01")
				.putString("NotifyLastCheckDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date())).commit();
		main m = start(main.class, new Intent(context(), main.class));
		GridView bar = (GridView) m.findViewById(R.id.footerList);
		waitFor("bottom bar", () -> bar.getAdapter() != null);
		// The loop stops one short of the count, so the last cell is never matched. Every other
		// cell whose title equals `title` is clicked. If none matches, the method returns null.
		for (int i = 0; i < bar.getAdapter().getCount() - 1; i++)
			if (((ActionItem) bar.getAdapter().getItem(i)).title.equals(title))
				bar.getAdapter().getView(i, null, bar).performClick();
		return shadowOf(m).getNextStartedActivity();
	}

	private static void tapMenu(BaseActivity a, String title) {
		// Menu rows are made fresh from the menu list's adapter and clicked, matching each row by
		// its ActionItem title.
		ListAdapter menu = a.menuBar.menuList.getAdapter();
		for (int i = 0; i < menu.getCount(); i++)
			if (title.equals(((ActionItem) menu.getItem(i)).title))
				menu.getView(i, null, a.menuBar.menuList).performClick();
	}

	@Test
	public void postPageShowsThePostAndSeeMoreAndTheForwardTabLoadTheLists() throws Exception {
		WeiboDetailPageActivity a = post("w-1");
		assertEquals("小馋猫的晒单", t(a.titleText));
		assertEquals("小馋猫", t(WeiboDetailPageActivity.getUserNameView(a)));
		Spanned content = (Spanned) WeiboDetailPageActivity.getContentView(a).getText();
		assertEquals("刚到的芒果干，酸甜刚好！", content.toString());
		// Takes the first LinkSpan. The next assertion pins it to the product name inside the post
		// text.
		LinkSpan link = content.getSpans(0, content.length(), LinkSpan.class)[0];
		assertEquals("芒果干", content.subSequence(content.getSpanStart(link), content.getSpanEnd(link)).toString());
		assertEquals(View.VISIBLE, WeiboDetailPageActivity.getPictureView(a).getVisibility());
		assertEquals("转发:1", t(WeiboDetailPageActivity.getForwardListView(a)));
		assertEquals("评论:3", t(WeiboDetailPageActivity.getCommentListTextView(a)));

		// Two comments and see-more, which loads page 2 in place of itself
		ListView list = WeiboDetailPageActivity.getCommentListView(a);
		ListAdapter comments = list.getAdapter();
		assertEquals(3, comments.getCount());
		assertEquals("看起来好好吃，求链接～", row(list, 0));
		assertTrue(comments.getItem(2) instanceof SeeMoreItem2);
		comments.getView(2, null, list).performClick();
		// The see-more row at index 2 gives way to the one comment of page 2, so the count stays 3
		// (2 comments + 1) while the last item stops being a SeeMoreItem2.
		waitFor("third comment", () -> !(comments.getItem(comments.getCount() - 1) instanceof SeeMoreItem2));
		assertEquals(3, comments.getCount());
		assertEquals("下次试试牛肉干", row(list, 2));

		// The forward tab swaps the adapter on the same ListView, so the list's adapter is read
		// again rather than through `comments`.
		WeiboDetailPageActivity.getForwardListView(a).performClick();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("同款芒果干，回购第三次了", row(list, 0));

		// Calls the span's click handler with the content view, as a tap would. The product page
		// it starts carries the item id as its Param.
		link.onClick(WeiboDetailPageActivity.getContentView(a));
		assertEquals("&ItemID=g-mangguogan", param(waitStarted(a, CommodityDetailPageActivity.class)));
	}

	@Test
	public void commentFormRefusesEmptyTextThenPostsAndCloses() throws Exception {
		// A Type 3 action with ActionID 721 and PostID opens the comment form for that post, which
		// is titled after the post's author.
		ActionActivity f = loaded(open(ActionActivity.class, "{\"Type\":3,\"ActionID\":721,\"ZID\":108,\"Param\":\"&PostID=w-1\"}"));
		assertEquals("评论 小馋猫", t(f.titleText));
		press(f, "发表");
		// An empty submit only raises the prompt. Its negative button closes the prompt and leaves
		// the form open.
		click(waitDialog("请填写评论内容"), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(f.isFinishing());

		((EditText) field(f, "Content")).setText("同求链接");
		press(f, "发表");
		click(waitDialog("评论成功"), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(f.isFinishing());

		// Reopening the post reads it back from the server, so the count of 4 and the new text in
		// row 0 show the comment was stored and is listed first.
		WeiboDetailPageActivity a = post("w-1");
		assertEquals("评论:4", t(WeiboDetailPageActivity.getCommentListTextView(a)));
		assertEquals("同求链接", row(WeiboDetailPageActivity.getCommentListView(a), 0));
	}

	@Test
	public void commentPhotoIsTakenIntoExternalStorageAndShown() throws Exception {
		// The photo path is expected under the external storage directory, so storage is reported
		// as mounted before the form starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActionActivity f = loaded(open(ActionActivity.class, "{\"Type\":3,\"ActionID\":721,\"ZID\":108,\"Param\":\"&PostID=w-1\"}"));
		f.panelInputView.performClick();
		IntentForResult camera = shadowOf(f).getNextStartedActivityForResult();
		// The camera request carries the target file in EXTRA_OUTPUT. The test reads that path and
		// writes a few bytes there, so the file exists when the result comes back.
		File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		assertTrue(photo.getPath(), photo.getPath().startsWith(Environment.getExternalStorageDirectory().getPath()));
		Files.write(photo.toPath(), "jpeg".getBytes("UTF-8"));
		// The result carries no data intent, so the form has to find the photo through the path it
		// chose itself.
		shadowOf(f).receiveResult(camera.intent, Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, f.panelContentView.getVisibility());
	}

	private static String stats(PersonDetailPageActivity p) {
		// Joins each number and label, with a space between the three pairs, e.g. "1晒单 12关注 30粉丝".
		return t(PersonDetailPageActivity.getFirstStatNum(p)) + t(PersonDetailPageActivity.getFirstStatText(p)) + " "
				+ t(PersonDetailPageActivity.getSecondStatNum(p)) + t(PersonDetailPageActivity.getSecondStatText(p)) + " "
				+ t(PersonDetailPageActivity.getThirdStatNum(p)) + t(PersonDetailPageActivity.getThirdStatText(p));
	}

	private static PersonDetailPageActivity shown(PersonDetailPageActivity p) throws InterruptedException {
		// The person page counts as shown once its post list has an adapter.
		waitFor("person", () -> PersonDetailPageActivity.getPersonList(p).getAdapter() != null);
		return p;
	}

	@Test
	public void personPageShowsProfileCountsAndPosts() throws Exception {
		PersonDetailPageActivity p = shown(open(PersonDetailPageActivity.class,
				"{\"Type\":2,\"UIControl\":301,\"ActionID\":7,\"ZID\":108,\"Param\":\"&ItemID=p-tiantian\"}"));
		assertEquals("甜甜", t(PersonDetailPageActivity.getPersonName(p)));
		assertEquals("1晒单 12关注 30粉丝", stats(p));
		assertEquals(1, PersonDetailPageActivity.getPersonList(p).getAdapter().getCount());
		assertEquals("看TA的晒单", t(PersonDetailPageActivity.getFirstButton(p)));
		// On another user's page the second button is shown but disabled.
		assertFalse(PersonDetailPageActivity.getSecondButton(p).isEnabled());
		assertEquals("私信", t(PersonDetailPageActivity.getSecondButton(p)));
	}

	/** A row that showed a forward's counts, recycled for a post that forwards nothing, shows none. */
	@Test
	public void recycledPersonPostRowKeepsNoCountsOfTheForwardBefore() throws Exception {
		PersonDetailPageActivity p = shown(open(PersonDetailPageActivity.class,
				"{\"Type\":2,\"UIControl\":301,\"ActionID\":7,\"ZID\":108,\"Param\":\"&ItemID=p-aming\"}"));
		ListView list = PersonDetailPageActivity.getPersonList(p);
		// Row 1 is the forward with counts. It is built fresh and then passed as convertView for
		// row 0, the user's own post, so the bind must clear both count texts to "".
		View forward = list.getAdapter().getView(1, null, list);
		assertEquals("评论3", t(forward.findViewById(R.id.CommentNumber)));
		View own = list.getAdapter().getView(0, forward, list);
		assertEquals("", t(own.findViewById(R.id.CommentNumber)));
		assertEquals("", t(own.findViewById(R.id.ForwardNumber)));
	}

	@Test
	public void myPageShowsTheSignedInUsersCountsAndItsButtonsOpenTheirForms() throws Exception {
		// Puts two of the goods in the cart of user "@lingshi1" before the page opens, so the
		// third stat reads 2.
		DetailScreensData.putInCart(server, "@lingshi1", "g-mangguogan", 2);
		PersonDetailPageActivity p = shown(start(PersonDetailPageActivity.class, fromBottomBar("我的")));
		assertEquals("lingshi1", t(PersonDetailPageActivity.getPersonName(p)));
		assertEquals("0评论 0收藏 2购物车", stats(p));
		assertEquals("意见反馈", t(PersonDetailPageActivity.getFirstButton(p)));
		assertEquals("支付设置", t(PersonDetailPageActivity.getSecondButton(p)));
		PersonDetailPageActivity.getSecondButton(p).performClick();
		// The pay-settings button starts the form with ActionID 700, the same action the
		// pay-settings test below opens.
		assertEquals(700, waitStarted(p, ActionActivity.class).getIntExtra("ActionID", 0));
	}

	@Test
	public void commodityPageShowsPricesAndPicturesAndBuyingFillsTheCart() throws Exception {
		CommodityDetailPageActivity c = goods("g-mangguogan");
		assertEquals("菲律宾芒果干 250g", t(CommodityDetailPageActivity.getItemTitleView(c)));
		assertEquals("¥12.80", t(CommodityDetailPageActivity.getPromotionPriceView(c)));
		TextView old = CommodityDetailPageActivity.getOriginalPriceView(c);
		assertEquals("¥16.00", t(old));
		// The original price must carry the strike-through bit in its paint flags. Other flag bits
		// are ignored by the mask.
		assertTrue((old.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		CommodityDetailPageActivity.getGoodsPicture(c).performClick();
		// Tapping the picture opens the album with every picture path of the goods, in order.
		assertArrayEquals(new String[] { "goods/mangguogan_400x400.png", "goods/mangguogan_2_400x400.png" },
				waitStarted(c, AlbumActivity.class).getStringArrayExtra("piclist"));

		CommodityDetailPageActivity.getBuyGoodsLayout(c).performClick();
		// Robolectric only records the started intent, so the form is built from it by hand.
		ActionActivity f = loaded(start(ActionActivity.class, waitStarted(c, ActionActivity.class)));
		((Spinner) field(f, "Count")).setSelection(1);
		press(f, "加入购物车");
		Intent answer = waitStarted(f, AlertDialogActivity.class);
		assertEquals("已加入购物车，共2件", answer.getStringExtra("ReturnCode"));
		// OK closes the answer with its action's UIControl (1), which closes the form
		AlertDialogActivity alert = start(AlertDialogActivity.class, answer);
		click(waitDialog("已加入购物车"), DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, shadowOf(alert).getResultCode());
		// Hands the form result code 1, as the alert screen has just set, and the form then
		// finishes.
		shadowOf(f).receiveResult(answer, 1, null);
		assertTrue(f.isFinishing());
	}

	@Test
	public void favouriteTogglesAndSoldOutGoodsCannotBeBought() throws Exception {
		tapMenu(goods("g-mangguogan"), "收藏");
		click(waitDialog("已收藏"), DialogInterface.BUTTON_NEGATIVE);
		// Opening the goods again reloads the menu bar, so its first cell shows the toggled
		// favourite state.
		ListAdapter bar = goods("g-mangguogan").menuBar.adapter;
		assertEquals("取消收藏", ((ActionItem) bar.getItem(0)).title);
		// no options menu here: the bar ends with the home cell, no option cell
		assertEquals(100, ((ActionItem) bar.getItem(bar.getCount() - 1)).type);

		CommodityDetailPageActivity soldOut = goods("g-niurougan");
		assertEquals("已售罄", t(CommodityDetailPageActivity.getBuyGoodsTextView(soldOut)));
		CommodityDetailPageActivity.getBuyGoodsLayout(soldOut).performClick();
		// A sold-out item's buy tap starts nothing, so the queue of started intents stays empty.
		assertNull(shadowOf(soldOut).getNextStartedActivity());
	}

	@Test
	public void serverResolvedActionOffersSeveralAnswersOpensOneAndShowsAFailure() throws Exception {
		CommodityDetailPageActivity c = goods("g-mangguogan");
		tapMenu(c, "联系店主");
		AlertDialog chooser = waitDialog(context().getString(R.string.selectaction));
		// The chooser lists the server's answers and then a cancel item. Item 1 opens the shop's
		// about page.
		assertArrayEquals(new CharSequence[] { "拨打店铺电话", "进店看看", "取消" }, shadowOf(chooser).getItems());
		shadowOf(chooser).clickOnItem(1);
		assertEquals("about", waitStarted(c, ContentShowActivity.class).getStringExtra("SourceID"));
		// A shop without a phone: its one answer opens at once
		DetailScreensData.setShopPhone(server, "");
		tapMenu(c, "联系店主");
		assertEquals("about", waitStarted(c, ContentShowActivity.class).getStringExtra("SourceID"));

		// With the server stopped, the next request fails and gives the prompt-titled dialog,
		// whose negative button reads close.
		server.stop();
		tapMenu(c, "收藏");
		AlertDialog failure = waitDialog(context().getString(R.string.prompt));
		assertEquals(context().getString(R.string.close), t(failure.getButton(DialogInterface.BUTTON_NEGATIVE)));
	}

	@Test
	public void paySettingsRefillCitiesRefuseAnEmptyAddressAndKeepWhatWasSaved() throws Exception {
		String settings = "{\"Type\":3,\"ActionID\":700,\"ZID\":0,\"SourceID\":\"3\"}";
		// Returns a list that grows with the parameters of each request to /action/Catalog, so the
		// test can count the requests.
		List<Map<String, String>> refills = ContentScreensData.record(server, "/action/Catalog");
		ActionActivity f = loaded(open(ActionActivity.class, settings));
		Spinner city = (Spinner) field(f, "City");
		// the form's own refill asked first, then one choice as a tap makes it (the host's setSelection(int) reports two)
		waitFor("the form's refill", () -> refills.size() == 1);
		((Spinner) field(f, "Province")).setSelection(1, false);
		// The city spinner is refilled for the chosen province, and the first city of the new list
		// marks the refill as done.
		waitFor("cities of 浙江", () -> "杭州".equals(city.getAdapter().getItem(0)));
		city.setSelection(1);
		press(f, "保存");
		// With no address, saving is refused with a prompt, and the form stays open for the
		// address.
		click(waitDialog("请填写收货地址"), DialogInterface.BUTTON_NEGATIVE);
		((EditText) field(f, "Address")).setText("文三路1号");
		press(f, "保存");
		click(waitDialog("保存成功"), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(f.isFinishing());

		ActionActivity again = loaded(open(ActionActivity.class, settings));
		// Idling lets the spinners' posted selection changes settle before the saved province,
		// city and address are read back.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("浙江", ((Spinner) field(again, "Province")).getSelectedItem());
		assertEquals("宁波", ((Spinner) field(again, "City")).getSelectedItem());
		assertEquals("文三路1号", t(field(again, "Address")));
	}

	@Test
	public void choosingAProvinceLeavesTheScreenFreeWhileItsCitiesLoad() throws Exception {
		ActionActivity f = loaded(open(ActionActivity.class, "{\"Type\":3,\"ActionID\":700,\"ZID\":0,\"SourceID\":\"3\"}"));
		Spinner city = (Spinner) field(f, "City");
		// The server holds each /action/Catalog answer until the latch is counted down.
		CountDownLatch answer = DetailScreensData.hold(server, "/action/Catalog");
		((Spinner) field(f, "Province")).setSelection(1, false);
		// The looper goes idle even though the server is still holding its answer. This shows the
		// province choice does not wait on the main thread.
		shadowOf(Looper.getMainLooper()).idle();
		// the choice is taken at once; the cities come when the server answers
		assertNotEquals("杭州", city.getAdapter().getItem(0));
		answer.countDown();
		waitFor("cities of 浙江", () -> "杭州".equals(city.getAdapter().getItem(0)));
	}

	@Test
	public void feedbackSendsTheChosenFileAsAnUpload() throws Exception {
		ActionActivity f = loaded(open(ActionActivity.class, "{\"Type\":3,\"ActionID\":710,\"ZID\":0}"));
		((EditText) field(f, "Content")).setText("希望多上新品");
		// The empty attachment view opens the file chooser.
		f.selectionEmptyView.performClick();
		Intent chooser = waitStarted(f, FileListActivity.class);
		File file = new File(context().getCacheDir(), "note.txt");
		Files.write(file.toPath(), "零食真好吃".getBytes("UTF-8"));
		// The result intent's action string is the file path, and the form shows the file's name
		// from it.
		shadowOf(f).receiveResult(chooser, Activity.RESULT_OK, new Intent(file.getPath()));
		assertEquals("note.txt", t(f.selectionView));
		press(f, "提交");
		// The reply gives the file name and size: the five Chinese characters take 3 UTF-8 bytes
		// each, so 15 bytes.
		waitDialog("感谢您的反馈（附件 note.txt，15 字节）");
	}

	@Test
	public void payListOffersTwoWaysAndWithoutAlipayFetchesItsInstaller() throws Exception {
		// The cart cell of the bottom bar opens the pay list.
		PaylistActivity pay = start(PaylistActivity.class, fromBottomBar("购物车"));
		ListView list = (ListView) pay.mainview.getChildAt(0);
		View bankCard = list.getAdapter().getView(1, null, list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("银行卡支付", t(bankCard.findViewById(R.id.name)));
		bankCard.performClick();
		// Paying by bank card only shows the wait toast and starts nothing.
		assertEquals(context().getString(R.string.wait), ShadowToast.getTextOfLatestToast());

		list.getAdapter().getView(0, null, list).performClick();
		// With no payment app installed, the first row offers to install one. The test expects
		// temp.apk in the cache dir to already be a zip with that entry before OK is pressed.
		AlertDialog install = waitDialog(context().getString(R.string.install_alipay));
		File apk = new File(pay.getCacheDir(), "temp.apk");
		try (ZipFile zip = new ZipFile(apk)) {
			assertNotNull(zip.getEntry("assets/alipay_msp.apk"));
		}
		click(install, DialogInterface.BUTTON_POSITIVE);
		Intent installer = shadowOf(pay).getNextStartedActivity();
		// OK starts the package installer on the cached file.
		assertEquals("application/vnd.android.package-archive", installer.getType());
		assertEquals(apk.getPath(), installer.getData().getPath());
	}

	@Test
	public void withAlipayTheSignedOrderIsHandedOnButNeverPaid() throws Exception {
		// Registering the package makes the payment app count as installed for the pay list.
		PackageInfo alipay = new PackageInfo();
		alipay.packageName = "com.alipay.android.app";
		shadowOf(context().getPackageManager()).installPackage(alipay);
		DetailScreensData.putInCart(server, "", "g-mangguogan", 1);
		PaylistActivity pay = open(PaylistActivity.class, "{\"Type\":15,\"ActionID\":3,\"ZID\":0,\"SourceID\":\"cart\",\"Title\":\"购物车\"}");
		ListView list = (ListView) pay.mainview.getChildAt(0);
		list.getAdapter().getView(0, null, list).performClick();
		// The tap hands the order on, and the test ends at the cancelled-payment dialog with the
		// pay list still open.
		waitDialog("已取消支付");
		assertFalse(pay.isFinishing());
	}

	@Test
	public void unknownItemShowsTheServersRefusalWithItsActionsReloadAndCancel() throws Exception {
		WeiboDetailPageActivity a = open(WeiboDetailPageActivity.class, POST + "w-9\"}");
		// An unknown post gives the server's refusal with reload and cancel items.
		AlertDialog refusal = waitDialog("没有找到该内容");
		assertArrayEquals(new CharSequence[] { "重新加载", "取消" }, shadowOf(refusal).getItems());
		// From now on the server refuses w-9 with its own message and one extra action, which
		// opens the goods.
		DetailScreensData.refuse(server, "w-9", "该晒单已删除", "看看芒果干", "g-mangguogan");
		shadowOf(refusal).clickOnItem(0);
		AlertDialog again = waitDialog("该晒单已删除");
		// The server's own action comes first, ahead of reload and cancel.
		assertArrayEquals(new CharSequence[] { "看看芒果干", "重新加载", "取消" }, shadowOf(again).getItems());
		shadowOf(again).clickOnItem(0);
		assertEquals("&ItemID=g-mangguogan", param(waitStarted(a, CommodityDetailPageActivity.class)));

		open(ActionActivity.class, "{\"Type\":3,\"ActionID\":721,\"ZID\":108,\"Param\":\"&PostID=w-9\"}");
		// The comment form for the same unknown post offers close instead of cancel.
		assertArrayEquals(new CharSequence[] { "重新加载", "关闭" }, shadowOf(waitDialog("没有找到该晒单")).getItems());
	}
}
