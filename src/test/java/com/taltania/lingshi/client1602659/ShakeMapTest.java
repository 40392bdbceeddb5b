/*
 * Drives the shake, store map, channel management and file chooser screens through Robolectric
 * against the content server from AppTestCase, and checks what each screen shows and which
 * activity or result it starts. Each screen has a starter helper that builds the activity with the
 * extras its caller would pass, then waits until its data has arrived. Tests then feed sensor
 * events, touches or clicks and read the views back. Listeners and posted work run on the main
 * looper, so interactions are followed by idling it, and loads that run elsewhere are awaited with
 * waitFor. The jolt field carries the last accelerometer value from one shake to the next within a
 * test.
 */
package com.taltania.lingshi.client1602659;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import server.ContentServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ChannelInfo;
import unnamed.JsonObject;

public class ShakeMapTest extends AppTestCase {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Last x value sent by shake. Each shake first repeats it, so the phone reads as still, then
	 * adds 100, so every shake in a test makes the same 100 m/s² change whatever came before.
	 */
	private float jolt = 0;

	/**
	 * Runs everything queued on the paused main looper, such as dialog button listeners and work
	 * that clicks post, so its effects can be asserted.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	private static String text(Activity a, int id) {
		return text(a.findViewById(id));
	}

	/**
	 * Polls until the newest alert dialog is showing and its message contains the text, then
	 * returns that dialog. An older dialog with the same text that has been closed does not match,
	 * and String.valueOf turns a missing message into "null" instead of throwing.
	 */
	private static AlertDialog waitForDialog(String message) throws InterruptedException {
		waitFor("dialog " + message, () -> {
			AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			return d != null && d.isShowing() && String.valueOf(shadowOf(d).getMessage()).contains(message);
		});
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Presses one of the BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL buttons, then idles so
	 * the listener's effects are in place before the next assertion.
	 */
	private static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		idle();
	}

	// ---- shake

	/** Opens a shake list of shakemap.json as ActionLauncher does, on a phone with an accelerometer. */
	private static CShakeActivity startShake(int uiControl, String source) throws Exception {
		// UIControl picks the card the shake screen fills (11 goods, 12 weibo, 18 person, 19 album
		// in these tests), and SourceID names the server data set the shakes draw from.
		ActionItem item = new ActionItem(new JsonObject("{\"Type\": 1, \"UIControl\": " + uiControl
				+ ", \"ActionID\": 1, \"ZID\": 108, \"SourceID\": \"" + source + "\", \"Title\": \"摇一摇\"}"));
		ActivityController<CShakeActivity> c = Robolectric.buildActivity(CShakeActivity.class,
				ActionLauncher.buildIntent(context(), item, "")).create();
		// The accelerometer is added between create and start, so it is present when the activity
		// resumes and when send looks up the default accelerometer.
		shadowOf(c.get().getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		return c.start().postCreate(null).resume().visible().get();
	}

	/** An accelerometer reading (x in m/s²), sent now. */
	private static void send(CShakeActivity a, float x) {
		SensorManager sm = a.getSystemService(SensorManager.class);
		// Only x varies: y stays 0 and z holds gravity at 9.8. The timestamp comes from the
		// elapsed-realtime clock, so the listener sees the real gaps that the sleeps create.
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { x, 0, 9.8f })
				.setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}

	/** A reading at least 80 ms after the last (the listener times them by the clock). */
	private static void reading(CShakeActivity a, float x) throws InterruptedException {
		// An 80 ms sleep keeps each gap above the 70 ms inside which the listener skips readings,
		// as slowOrTooQuickMovesAreNoShake shows.
		Thread.sleep(80);
		send(a, x);
	}

	/** The phone held still, then jolted by 100 m/s². */
	private void shake(CShakeActivity a) throws InterruptedException {
		// On the first shake this sends 0 then 100, and on the next 100 then 200. The difference
		// is always 100, never an accumulated change.
		reading(a, jolt);
		jolt += 100;
		reading(a, jolt);
	}

	private void shakeForCard(CShakeActivity a) throws InterruptedException {
		shake(a);
		// shakelayout2 is the result card. It becomes visible only once the shake's request has
		// been answered, so it is polled for.
		View result = a.findViewById(R.id.shakelayout2);
		waitFor("shake card", () -> result.getVisibility() == View.VISIBLE);
	}

	@Test
	public void shakeShowsTheNextGoodsCardAndTapOpensIt() throws Exception {
		CShakeActivity a = startShake(11, "shake-goods");
		// Two shakes show two different goods from shake-goods in turn, so each shake moves on to
		// the next item and does not repeat the last one.
		shakeForCard(a);
		assertEquals("菲律宾芒果干 100克", text(a, R.id.goodsname));
		assertEquals("￥12.80", text(a, R.id.goodsprice));
		shakeForCard(a);
		assertEquals("奶油味碧根果 200克", text(a, R.id.goodsname));

		// The tap opens the detail page for the goods shown last, 奶油味碧根果, carrying its ActionItem
		// with source id g-bigenguo.
		a.findViewById(R.id.goodsinfo).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(CommodityDetailPageActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("g-bigenguo", ((ActionItem) next.getSerializableExtra("ActionItem")).sourceId);
	}

	@Test
	public void slowOrTooQuickMovesAreNoShake() throws Exception {
		CShakeActivity a = startShake(11, "shake-goods");
		// A change of 10 over 80 ms does not count. The 110 sent at once is skipped by the timing
		// check. The later 110 still counts against the accepted 10, which shows the skipped
		// reading did not become the new baseline.
		reading(a, 0);
		reading(a, 10); // a slow tilt
		send(a, 110); // a jolt under 70 ms after the last reading is skipped
		assertEquals(0, CShakeActivity.getPageIndex(a));
		reading(a, 110);
		assertEquals(1, CShakeActivity.getPageIndex(a));
	}

	@Test
	public void failedShakeShowsTheMessageAndTheNextShakeLoads() throws Exception {
		CShakeActivity a = startShake(11, "shake-goods");
		// With the server down the shake's request fails into the messagestring8 dialog. Closing
		// it with the negative button must leave the screen able to shake again.
		server.stop();
		shake(a);
		click(waitForDialog(context().getString(R.string.messagestring8)), DialogInterface.BUTTON_NEGATIVE);

		// Restarted on the same port, so the address the app already uses reaches it again.
		server = ContentServer.start(port(), ContentServer.DEFAULT_DATA);
		shakeForCard(a);
		assertFalse(text(a, R.id.goodsname).isEmpty());
	}

	@Test
	public void weiboPersonAndAlbumShakesFillTheirOwnCards() throws Exception {
		// Each UIControl fills only its own card: for weibo the weibo card shows and the goods
		// card stays hidden.
		CShakeActivity weibo = startShake(12, "shake-weibo");
		shakeForCard(weibo);
		assertEquals(View.VISIBLE, weibo.findViewById(R.id.weiboinfo).getVisibility());
		assertEquals(View.GONE, weibo.findViewById(R.id.goodsinfo).getVisibility());
		assertEquals("小馋猫:", text(weibo, R.id.shake_weibo_name));
		assertEquals(View.VISIBLE, weibo.findViewById(R.id.shake_weibo_pic).getVisibility());
		shakeForCard(weibo);
		assertEquals("吃货阿明:", text(weibo, R.id.shake_weibo_name));
		assertEquals(View.GONE, weibo.findViewById(R.id.shake_weibo_pic).getVisibility()); // no picture

		CShakeActivity person = startShake(18, "shake-person");
		shakeForCard(person);
		assertEquals("甜甜", text(person, R.id.shake_person_name));
		assertEquals("杭州 西湖区", text(person, R.id.shake_person_location));
		// The gender icon is checked by the drawable resource it was created from, female for this
		// person.
		ImageView gender = person.findViewById(R.id.shake_person_gender);
		assertEquals(R.drawable.weibo_user_female, shadowOf(gender.getDrawable()).getCreatedFromResId());

		CShakeActivity album = startShake(19, "shake-album");
		shakeForCard(album);
		// The album picture arrives asynchronously, so it is awaited at width 480 before the card
		// is tapped.
		waitForPicture(CShakeActivity.getAlbumPic(album), 480);
		album.findViewById(R.id.albuminfo).performClick();
		Intent next = shadowOf(album).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("album/xiawucha_480x320.png", next.getStringExtra("SourceID"));
		// The viewer shows the picture that the image service made for it, its size from the name
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, next).setup().get();
		// The viewer's first child is a WebView. The picture's width is read back from the URL it
		// last loaded.
		assertEquals(480, pictureWidth(shadowOf((android.webkit.WebView) viewer.mainview.getChildAt(0)).getLastLoadedUrl()));
	}

	// ---- map

	/** Opens the stores as ActionLauncher does when showMap is "1" (the app's "0" lists them). */
	private static CListMapActivity startMap() throws Exception {
		// The intent carries the ActionItem directly, with UIControl 10, ZID 109 and source
		// stores, and does not go through ActionLauncher.
		ActionItem item = new ActionItem(new JsonObject("{\"Type\": 1, \"UIControl\": 10, \"ActionID\": 1, \"ZID\": 109, \"SourceID\": \"stores\", \"Title\": \"附近门店\"}"));
		Intent intent = new Intent(context(), CListMapActivity.class).putExtra("ActionItem", item);
		CListMapActivity a = Robolectric.buildActivity(CListMapActivity.class, intent).setup().get();
		// itemOverlay is set only after the stores have loaded and the markers are placed. Until
		// then mapView's centre and overlayItems are not meaningful.
		waitFor("markers", () -> a.itemOverlay != null);
		return a;
	}

	private static GeoPoint center() {
		MapView map = CListMapActivity.mapView;
		// The point under the view's middle pixel is where the map is centred.
		return map.fromPixels(map.getWidth() / 2, map.getHeight() / 2);
	}

	/** A finger tap just above the point (on its marker). */
	private static void tap(GeoPoint p) {
		MapView map = CListMapActivity.mapView;
		Point at = map.toPixels(p);
		long t = SystemClock.uptimeMillis();
		// Both events fall 4 pixels above the point's pixel, onto the marker drawn above its
		// anchor. A down and an up at the same spot 50 ms apart make a tap, not a drag.
		map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y - 4, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y - 4, 0));
		idle();
	}

	private static GeoPoint marker(CListMapActivity a, int i) {
		// overlayItems holds only stores that have a place, in list order, so index 0 is the first
		// store with a marker.
		return ((OverlayItem) a.overlayItems.get(i)).getPoint();
	}

	private static String bubble() {
		View popup = CListMapActivity.popupView;
		// Null when the popup is hidden, so assertNull checks that no bubble shows.
		return popup.getVisibility() == View.VISIBLE ? text(popup.findViewById(R.id.title)) : null;
	}

	/** The online shop listed first has no place: no marker, and the map centres on the next store. */
	@Test
	public void mapCentresOnTheFirstStoreAndTapsShowTitles() throws Exception {
		CListMapActivity a = startMap();
		// Coordinates are in millionths of a degree, so they are divided by 1E6 and compared
		// within 1E-5 degrees.
		assertEquals(30.2780, center().getLatitudeE6() / 1E6, 1E-5);
		assertEquals(120.1420, center().getLongitudeE6() / 1E6, 1E-5);
		// The zoom level, 14, is read from the map view's zoom field by reflection.
		assertEquals(14, (int) ReflectionHelpers.getField(CListMapActivity.mapView, "zoom"));
		// Three markers: the unlocated online shop adds no overlay item.
		assertEquals(3, a.overlayItems.size());
		assertNull(bubble());

		tap(marker(a, 0));
		assertEquals("零食小铺 西湖店", bubble());
		tap(marker(a, 1)); // another marker moves the bubble and opens nothing
		assertEquals("零食小铺 武林店", bubble());
		assertNull(shadowOf(a).getNextStartedActivity());
		// A point away from every marker closes the bubble.
		tap(new GeoPoint(30400000, 120000000)); // off the markers
		assertNull(bubble());
	}

	@Test
	public void secondTapOpensTheStoreCardWhichDials() throws Exception {
		CListMapActivity map = startMap();
		// The first tap shows the bubble. A second tap on the same marker opens the store card.
		tap(marker(map, 0));
		tap(marker(map, 0));
		Intent intent = shadowOf(map).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(), intent.getComponent().getClassName());

		// The card is built from the intent the map started, then idled so the work it posts runs
		// before its fields are read.
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, intent).setup().get();
		idle();
		assertEquals("零食小铺 西湖店", text(card, R.id.title));
		assertEquals("公交 文三路口站", text(card, R.id.vehicleText));
		assertEquals("西湖区文三路 88 号，营业时间 9:00-22:00", text(card, R.id.addressText));
		assertEquals("0571-88880001", text(card, R.id.phonetemptext));
		// The phone row starts ACTION_DIAL with a tel: URI, which opens the dialer with the number
		// and does not call it.
		card.findViewById(R.id.layout_phone).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0571-88880001", dial.getDataString());
	}

	private static Location fix(double latitude, double longitude) {
		// Only the provider and the coordinates are set, and the provider is the one the test
		// enables.
		Location l = new Location(LocationManager.NETWORK_PROVIDER);
		l.setLatitude(latitude);
		l.setLongitude(longitude);
		return l;
	}

	@Test
	public void locateMeFollowsTheFixesUntilPressedAgain() throws Exception {
		CListMapActivity a = startMap();
		LocationManager lm = context().getSystemService(LocationManager.class);
		// The network provider is turned on before locating starts, to match the provider of the
		// fixes sent below.
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		a.findViewById(R.id.location).performClick();
		idle();
		assertTrue(a.locationClient.isStarted());
		shadowOf(lm).simulateLocation(fix(30.2500, 120.1700));
		idle();
		assertEquals(30.2500, center().getLatitudeE6() / 1E6, 1E-5);
		assertEquals(120.1700, center().getLongitudeE6() / 1E6, 1E-5);

		// A second press stops the client. The fix sent afterwards leaves the centre at the last
		// followed point, 30.25.
		a.findViewById(R.id.location).performClick();
		idle();
		assertFalse(a.locationClient.isStarted());
		shadowOf(lm).simulateLocation(fix(30.3000, 120.1000));
		idle();
		assertEquals(30.2500, center().getLatitudeE6() / 1E6, 1E-5);
	}

	// ---- channel management (the home's all-channels button opens it)

	@Test
	public void homeOpensChannelManagementWhoseAddAndRemoveShowOnTheGridBack() throws Exception {
		// The controller is kept so the home can later get, through newIntent, the intent that the
		// channel screen starts on back.
		ActivityController<main> home = Robolectric.buildActivity(main.class).setup();
		waitFor("home", () -> home.get().gridView.getAdapter() != null);
		// The first adapter is kept because a different adapter object shows the grid was rebuilt.
		ListAdapter before = home.get().gridView.getAdapter();
		home.get().findViewById(R.id.catall).performClick();
		ZIDManage a = Robolectric.buildActivity(ZIDManage.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
		waitFor("channels", () -> a.listView.getAdapter() != null);
		idle();
		a.listView.getChildAt(1).findViewById(R.id.actionbtn).performClick(); // 坚果炒货 off
		// Row 4 is see-more. Once the list reaches 8 rows, 附近门店 sits at position 7, which
		// getChildAt may not reach, hence row().
		a.listView.getChildAt(4).performClick();
		waitFor("second page", () -> a.listView.getCount() == 8);
		row(a.listView, 7).findViewById(R.id.actionbtn).performClick(); // 附近门店 on
		a.btn_left.performClick(); // back
		home.newIntent(shadowOf(a).getNextStartedActivity());
		waitFor("home again", () -> home.get().gridView.getAdapter() != before);
		ListAdapter grid = home.get().gridView.getAdapter();
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < grid.getCount(); i++)
			titles.append(((java.util.Map<?, ?>) grid.getItem(i)).get("ItemText")).append(' ');
		// Expected: the default channels with 坚果炒货 removed and 附近门店 added at the end.
		assertEquals("新品上架 饼干糕点 糖果巧克力 肉干肉脯 关于本店 附近门店 ", titles.toString());
	}

	private static ZIDManage startChannels() throws InterruptedException {
		// Opened with no intent, unlike the home path, and idled so rows are laid out before
		// getChildAt is used.
		ZIDManage a = Robolectric.buildActivity(ZIDManage.class).setup().get();
		waitFor("channels", () -> a.listView.getAdapter() != null);
		idle();
		return a;
	}

	@Test
	public void channelManagerListsFourAChannelPageAndSeeMoreLoadsTheRest() throws Exception {
		ListView list = startChannels().listView;
		// Five rows: the first page's four channels, then see-more.
		assertEquals(5, list.getCount());
		assertEquals("新品上架", text(list.getChildAt(0).findViewById(R.id.title)));
		assertEquals("糖果巧克力", text(list.getChildAt(3).findViewById(R.id.title)));
		assertEquals(context().getString(R.string.seemore), text(list.getChildAt(4).findViewById(R.id.title)));
		// see-more in a recycled channel row shows no add/remove button of that channel
		assertEquals(View.GONE, list.getAdapter().getView(4, row(list, 0), list).findViewById(R.id.actionbtn).getVisibility());

		list.getChildAt(4).performClick();
		// See-more loads the next page into the same list, and the list grows to 8 rows.
		waitFor("second page", () -> list.getCount() == 8);
		idle();
		// the row where see-more was shows a channel, with its icon
		assertEquals("肉干肉脯", text(list.getChildAt(4).findViewById(R.id.title)));
		assertEquals(View.VISIBLE, list.getChildAt(4).findViewById(R.id.listicon).getVisibility());
		assertEquals("附近门店", ((ChannelInfo) list.getItemAtPosition(7)).title);
	}

	@Test
	public void channelWithSeveralActionsOpensTabsAndWithOneItsAction() throws Exception {
		ZIDManage a = startChannels();
		a.listView.getChildAt(1).performClick(); // 坚果炒货: 坚果, 炒货
		Intent tabs = shadowOf(a).getNextStartedActivity();
		// A channel with several actions opens the tab group with its ChannelInfo, id 102 here. A
		// channel with one action starts that action's activity directly, with its SourceID.
		assertEquals(ContentActivityGroup.class.getName(), tabs.getComponent().getClassName());
		assertEquals(102, ((ChannelInfo) tabs.getSerializableExtra("zidinfo")).id);

		a.listView.getChildAt(2).performClick(); // 饼干糕点
		Intent one = shadowOf(a).getNextStartedActivity();
		assertEquals(CListGridImgTxtActivity.class.getName(), one.getComponent().getClassName());
		assertEquals("cookies", one.getStringExtra("SourceID"));
	}

	@Test
	public void channelListErrorOffersRetry() throws Exception {
		server.stop();
		ZIDManage a = Robolectric.buildActivity(ZIDManage.class).setup().get();
		// With the server stopped the list load fails into a dialog. Its positive button retries,
		// here after the server is back, and the first page's five rows load.
		waitFor("error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		server = ContentServer.start(port(), ContentServer.DEFAULT_DATA);
		click((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE); // retry
		waitFor("channels", () -> a.listView.getAdapter() != null);
		assertEquals(5, a.listView.getAdapter().getCount());
	}

	// ---- file chooser

	/** A row as the list makes it (a folder may hold more rows than the screen shows). */
	private static View row(ListView list, int i) {
		// getView with no recycled view builds a row for any position, including rows off screen
		// that getChildAt cannot reach.
		return list.getAdapter().getView(i, null, list);
	}

	/** Opens the chooser as the action form's file button does. */
	private static FileListActivity startChooser() {
		return Robolectric.buildActivity(FileListActivity.class, new Intent(context(), FileListActivity.class)).setup().get();
	}

	/** Taps from "/" down to a folder holding note.txt ("hello"). */
	private FileListActivity chooseInFolder() throws Exception {
		// The canonical path makes each step's path match the entries the chooser lists even when
		// the temporary folder's path goes through a link.
		File dir = tmp.newFolder("chooser").getCanonicalFile();
		Files.write(new File(dir, "note.txt").toPath(), "hello".getBytes(StandardCharsets.UTF_8));
		FileListActivity a = startChooser();
		assertEquals("/", text(a.titleText));
		File step = new File("/");
		// Iterating a Path yields its names without the root, so /a/b/chooser gives a, b and
		// chooser, each appended to step.
		for (Path name : dir.toPath()) {
			step = new File(step, name.toString());
			ListAdapter list = a.fileList.getAdapter();
			// The search starts at 1 because row 0 is the up row, whose item is the parent path,
			// as upRowGoesToTheParentAndStopsAtTheRoot shows.
			int i = 1;
			while (!list.getItem(i).equals(step.getPath()))
				i++;
			row(a.fileList, i).performClick();
		}
		assertEquals(dir.getPath(), text(a.titleText));
		return a;
	}

	@Test
	public void fileChooserWalksFoldersAndReturnsTheChosenFile() throws Exception {
		FileListActivity a = chooseInFolder();
		// Two rows: the up row and note.txt.
		assertEquals(2, a.fileList.getAdapter().getCount());
		View fileRow = row(a.fileList, 1);
		assertEquals("note.txt", text(fileRow.findViewById(R.id.title)));
		// The summary ends with the size, 5字节 for the five bytes of "hello".
		assertTrue(text(fileRow.findViewById(R.id.summary)).endsWith("5字节"));

		fileRow.performClick();
		// Choosing a file asks for confirmation. Accepting returns RESULT_OK with the full path as
		// the result intent's action, then finishes.
		click(waitForDialog(context().getString(R.string.warnstring4)), DialogInterface.BUTTON_POSITIVE);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(text(a.titleText) + "/note.txt", shadowOf(a).getResultIntent().getAction());
		assertTrue(a.isFinishing());
	}

	@Test
	public void upRowGoesToTheParentAndStopsAtTheRoot() throws Exception {
		FileListActivity a = chooseInFolder();
		// The up row moves to the parent, and the new up row's item is that parent's path.
		String parent = new File(text(a.titleText)).getParent();
		row(a.fileList, 0).performClick();
		assertEquals(parent, text(a.titleText));
		assertEquals(parent, a.fileList.getAdapter().getItem(0));

		a = startChooser();
		// At "/" the up row stays on "/" and the listing keeps the same count.
		int count = a.fileList.getAdapter().getCount();
		row(a.fileList, 0).performClick();
		assertEquals("/", text(a.titleText));
		assertEquals(count, a.fileList.getAdapter().getCount());
	}
}
