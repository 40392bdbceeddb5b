/*
 * Robolectric tests that open the app's module pages, channel tab groups and home screen against
 * the content server in server, and check the views they build and the screens they start. Each
 * test starts a screen from an intent and waits with waitFor until its asynchronous load has
 * filled the views. It then taps a module, list row or web link and reads the intent that was
 * captured, often starting the next screen from that intent. Some state is static and outlives a
 * screen: AppConfig.locationParams is reset after each test, and ContentActivityGroup.titleText
 * and BaseActivityGroup.menuBar are read through their classes. Tests that stop server start it
 * again on port() before they go on.
 */
package com.taltania.lingshi.client1602659;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.modulepage.ModulePageActivity;
import com.taltania.lingshi.client1602659.modulepage.ModulePageLayout;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWebView;

import server.ContentServer;
import server.ModuleHome;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppConfig;
import unnamed.ChannelInfo;
import unnamed.FeedItem;
import unnamed.JsonObject;

public class ModulePageTest extends AppTestCase {
	/** Page 1's modules, top to bottom: TextLabel's two columns make two rows. */
	private static final List<String> PAGE1 = Arrays.asList("CarouselsAuto", "Search", "Channelnavigate_H", "TextTitle",
			"ImagetxtSummary", "ImageTitle", "LinearLayout", "LinearLayout", "Jigsaw", "WeiboWall", "SingleCarousels_Dot");

	@After
	public void clearLocation() {
		// locationParams is static, so the value that
		// networkFixSetsTheLocationAndLoadsAHomeThatFailed sets would otherwise carry into later
		// tests.
		AppConfig.locationParams = "";
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start and resume, so its views exist and its
		// loading has begun when this returns.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** A returning user who has seen today's notice: main goes straight to the home. */
	private static main startMain(Intent intent) {
		// commit() writes before main starts, so main reads a stored login and a notice date equal
		// to today. The date must use the same yyyy-MM-dd form, or the check no longer matches.
		context().getSharedPreferences("login", 0).edit().putString("loginstr", "a3f1c2d4e5b6978812345678abcdef01")
				.putString("NotifyLastCheckDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date())).commit();
		return start(main.class, intent);
	}

	private static ModulePageLayout modules(Activity activity) throws InterruptedException {
		ModulePageLayout layout = (ModulePageLayout) activity.findViewById(R.id.modulepageView);
		// The layout exists at once but is empty until the page data arrives, so this polls until
		// it has at least one module.
		waitFor("modules", () -> layout.getChildCount() > 0);
		return layout;
	}

	private static List<String> kinds(ViewGroup layout) {
		List<String> kinds = new ArrayList<>();
		for (int i = 0; i < layout.getChildCount(); i++)
			kinds.add(layout.getChildAt(i).getClass().getSimpleName());
		return kinds;
	}

	/** The list, grid or gallery of module i. */
	private static AdapterView<?> list(ModulePageLayout layout, int i, int id) {
		return (AdapterView<?>) layout.getChildAt(i).findViewById(id);
	}

	private static View row(AdapterView<?> list, int position) {
		// A null convertView makes the adapter build a new row, whatever the list has laid out on
		// screen.
		return list.getAdapter().getView(position, null, list);
	}

	private static void tapItem(AdapterView<?> view, int position) {
		// No view is passed and the id equals the position, so the listener can only act on the
		// position.
		view.performItemClick(null, position, position);
	}

	/** Runs the main looper, with its clock moved on by ms (the menu bar's animation). */
	private static void idle(long ms) {
		// idleFor moves the looper clock on by ms and runs every task that falls due; idle(0) runs
		// only what is already queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static Intent nextStarted(Activity activity) {
		// A click may post the start rather than make it directly, so the queue is run first.
		// getNextStartedActivity consumes the intent, so a second call gives the next start or
		// null, which tests use to prove that nothing more was opened.
		idle(0);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The next screen the activity starts, once it has. */
	private static Intent waitForStart(Activity activity) throws InterruptedException {
		// peek does not consume, so the poll can repeat until a start appears; the get afterwards
		// takes it off the queue.
		waitFor("a screen started", () -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The screen of tab i of the group. */
	private static Activity tab(ContentActivityGroup group, int i) {
		// The group registers each tab's screen under "tab" plus its index, so tab 1 is "tab1".
		return group.getLocalActivityManager().getActivity("tab" + i);
	}

	/** A link tapped in the web view. */
	private static boolean tapLink(WebView web, String url) {
		// The client is called directly; true means the app handled the link itself rather than
		// letting the web view load it.
		return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
	}

	/** The latest dialog that is not a progress dialog, once shown. */
	private static AlertDialog waitForDialog() throws InterruptedException {
		// A ProgressDialog is also an AlertDialog, so the loading spinner has to be excluded; the
		// latest dialog is read twice because it can change between the two reads.
		waitFor("dialog", () -> ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The intent that opens page 1, as the app opens an item with its DynaID. */
	private static Intent page1Intent() throws Exception {
		ActionItem item = new ActionItem(new JsonObject("{\"DynaID\": 1, \"Title\": \"零食小铺\"}"));
		// The item has DynaID 1, so the intent opens page 1, the page PAGE1 lists.
		return ActionLauncher.buildIntent(context(), item, "");
	}

	private static ModulePageActivity page1() throws Exception {
		return start(ModulePageActivity.class, page1Intent());
	}

	private static ShadowWebView.LoadDataWithBaseURL waitForHtml(WebView web) throws InterruptedException {
		waitFor("web page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		return shadowOf(web).getLastLoadDataWithBaseURL();
	}

	@Test
	public void nativePageShowsEveryModuleKindOnItsBackground() throws Exception {
		List<Runnable> held = new ArrayList<>();
		// AsyncTasks are queued in held instead of running, so the page's colour can be checked
		// before its picture loads.
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		ModulePageActivity page = page1();
		ModulePageLayout layout = modules(page);

		assertEquals(PAGE1, kinds(layout));
		// Child indices follow PAGE1: 0 is CarouselsAuto with 3 pictures, 2 is Channelnavigate_H
		// with 4 cells, and 4 is ImagetxtSummary with 3 rows.
		assertEquals(3, list(layout, 0, R.id.modulegallery_gallery).getCount());
		assertEquals(4, list(layout, 2, R.id.modulegrid_grid).getCount());
		AdapterView<?> summaries = list(layout, 4, R.id.modulelist_list);
		assertEquals(3, summaries.getCount());
		assertEquals("黄油曲奇", text(row(summaries, 1), R.id.title));
		// Style 8 stripes the rows; a reused row takes the stripe of its new position.
		View reused = summaries.getAdapter().getView(1, row(summaries, 0), summaries);
		// Row 0 is passed back as the convertView for position 1, so the test shows that the
		// stripe follows the position and is not left over from the reused view.
		assertEquals(0xFFF2F2F2, ((ColorDrawable) reused.getBackground()).getColor());
		// The weibo wall: a weibo with its retweet, a forum topic, goods and a plain row.
		AdapterView<?> wall = list(layout, 9, R.id.modulelist_list);
		View weibo = row(wall, 0);
		assertEquals("零食小铺", text(weibo, R.id.Name));
		assertEquals(View.VISIBLE, weibo.findViewById(R.id.reTweet).getVisibility());
		for (int i = 0; i < 4; i++)
			assertEquals(i, wall.getAdapter().getItemViewType(i));
		// A native page keeps the web view hidden; the HTML test checks the reverse.
		assertEquals(View.GONE, page.findViewById(R.id.contentwebview).getVisibility());

		// The page's colour at once, its picture once loaded.
		View background = page.findViewById(R.id.moduleBaseView);
		assertEquals(0xFFFFF8EE, ((ColorDrawable) background.getBackground()).getColor());
		// Only one task was queued, the background picture; running it by hand lets the
		// BitmapDrawable replace the colour.
		assertEquals(1, held.size());
		held.get(0).run();
		waitFor("background picture", () -> background.getBackground() instanceof BitmapDrawable);
	}

	/** Threads that scroll a carousel. */
	private static long scrollers() {
		// Counts the live threads that have any stack frame in a class whose name ends in
		// Scroller. Threads left by earlier tests can still be alive, so tests compare against a
		// count taken first.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> Arrays.stream(t.getStackTrace())
				.anyMatch(f -> f.getClassName().endsWith("Scroller"))).count();
	}

	@Test
	public void carouselsStopScrollingWhenThePageReloadsOrCloses() throws Exception {
		long before = scrollers();
		ActivityController<ModulePageActivity> controller = Robolectric.buildActivity(ModulePageActivity.class, page1Intent()).setup();
		modules(controller.get());
		// Page 1 has two carousels, CarouselsAuto and SingleCarousels_Dot, and each adds one
		// thread.
		assertEquals(before + 2, scrollers());

		// A child screen's result 2 reloads the page: the old carousels' threads end.
		shadowOf(controller.get()).callOnActivityResult(60234, 2, null);
		modules(controller.get());
		waitFor("old scrollers ended", () -> scrollers() == before + 2);
		controller.destroy();
		// Destroying the activity must end both remaining threads, bringing the count back to the
		// starting value.
		waitFor("scrollers ended", () -> scrollers() == before);
	}

	@Test
	public void tappingAnItemOpensNothingItsScreenOrTabsOfItsActions() throws Exception {
		ModulePageActivity page = page1();
		ModulePageLayout layout = modules(page);
		// No actions: a text cell and a list row open nothing.
		((ViewGroup) layout.getChildAt(6)).getChildAt(0).findViewById(R.id.moduleimage_text).performClick();
		AdapterView<?> summaries = list(layout, 4, R.id.modulelist_list);
		row(summaries, 2).performClick();
		// Neither click above starts anything.
		assertNull(nextStarted(page));

		// One action: its screen.
		row(summaries, 1).performClick();
		Intent cookies = nextStarted(page);
		assertEquals(CListGridImgTxtActivity.class.getName(), cookies.getComponent().getClassName());
		assertEquals("cookies", cookies.getStringExtra("SourceID"));

		// Several: tabs of all of them, the default one not opened alone.
		tapItem(list(layout, 0, R.id.modulegallery_gallery), 1);
		Intent group = nextStarted(page);
		assertEquals(ContentActivityGroup.class.getName(), group.getComponent().getClassName());
		assertEquals("坚果炒货 满99减20", ((FeedItem) group.getSerializableExtra("mitem")).title);
		assertNull(nextStarted(page));
	}

	@Test
	public void severalActionsShowATabForEachInTheGroup() throws Exception {
		ModulePageLayout layout = modules(page1());
		ModulePageActivity page = (ModulePageActivity) layout.getContext();
		tapItem(list(layout, 2, R.id.modulegrid_grid), 2);
		// The group is started from the intent that page 1 captured, as the app would open it.
		ContentActivityGroup group = start(ContentActivityGroup.class, nextStarted(page));

		assertEquals(2, group.tabItems.length);
		assertEquals("糖果", group.tabItems[0].label.getText().toString());
		assertEquals("巧克力", group.tabItems[1].label.getText().toString());
		assertEquals("糖果", ContentActivityGroup.titleText.getText().toString());
		Activity candy = tab(group, 0);
		assertTrue(candy instanceof CListGridActivity);
		// A screen shown inside the group is started with InnerMode set to true.
		assertTrue(candy.getIntent().getBooleanExtra("InnerMode", false));
		group.tabItems[1].performClick();
		// Tab 1's screen is read after the click, from the "tab1" entry.
		assertEquals("chocolate", tab(group, 1).getIntent().getStringExtra("SourceID"));
	}

	@Test
	public void homeGridOpensTabsOfAChannelAndTheScreenOfASingleItem() throws Exception {
		main home = startMain(new Intent());
		// The grid's adapter is set only once the channel data has arrived.
		waitFor("channel grid", () -> home.gridView.getAdapter() != null);

		// Grid item 2 is a single item, so its screen opens directly; item 1 is a channel and
		// opens a group with its ChannelInfo under "zidinfo".
		tapItem(home.gridView, 2);
		assertEquals(CListGridImgTxtActivity.class.getName(), nextStarted(home).getComponent().getClassName());

		tapItem(home.gridView, 1);
		Intent intent = nextStarted(home);
		assertEquals("坚果炒货", ((ChannelInfo) intent.getSerializableExtra("zidinfo")).title);
		ContentActivityGroup group = start(ContentActivityGroup.class, intent);
		int current = group.getResources().getColor(R.color.submenuCurrentColor);
		int other = group.getResources().getColor(R.color.submenuOtherColor);
		assertEquals("坚果", ContentActivityGroup.titleText.getText().toString());
		assertEquals(current, group.tabItems[0].label.getCurrentTextColor());
		assertEquals(other, group.tabItems[1].label.getCurrentTextColor());
		Activity nuts = tab(group, 0);
		assertEquals("nuts", nuts.getIntent().getStringExtra("SourceID"));

		// Another tab shows its own screen under its title.
		group.tabItems[1].performClick();
		assertEquals(1, group.currentIndex);
		assertEquals("炒货", ContentActivityGroup.titleText.getText().toString());
		assertEquals(current, group.tabItems[1].label.getCurrentTextColor());
		assertEquals(other, group.tabItems[0].label.getCurrentTextColor());
		assertEquals("seeds", tab(group, 1).getIntent().getStringExtra("SourceID"));
		// The group shows a tab by placing that tab's decor view as the first child of its
		// container.
		assertEquals(tab(group, 1).getWindow().getDecorView(), group.container.getChildAt(0));

		// The menu button shows and hides the shared bar; back closes the group.
		group.menuButton.performClick();
		// 300 ms lets the menu bar's animation end before its visibility is read.
		idle(300);
		assertEquals(View.VISIBLE, BaseActivityGroup.menuBar.getVisibility());
		group.menuButton.performClick();
		idle(300);
		assertEquals(View.GONE, BaseActivityGroup.menuBar.getVisibility());
		group.backButton.performClick();
		assertTrue(group.isFinishing());
	}

	@Test
	public void htmlPageIsShownInTheWebViewAndItsGroupLinkOpensTabs() throws Exception {
		ModulePageLayout layout = modules(page1());
		ModulePageActivity page1 = (ModulePageActivity) layout.getContext();
		// Gallery item 2 opens another module page, one whose content is HTML.
		tapItem(list(layout, 0, R.id.modulegallery_gallery), 2);
		ModulePageActivity about = start(ModulePageActivity.class, nextStarted(page1));

		WebView web = (WebView) about.findViewById(R.id.contentwebview);
		ShadowWebView.LoadDataWithBaseURL html = waitForHtml(web);
		assertTrue(html.data.contains("老街口18号"));
		// The HTML is loaded with the ServerUrl string as its base, so relative links in it
		// resolve against the server.
		assertEquals(context().getString(R.string.ServerUrl), html.baseUrl);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, about.findViewById(R.id.moduleBaseView).getVisibility());

		// The app handles actiongroup links itself and starts a group for channel 102, which has
		// two items.
		assertTrue(tapLink(web, "actiongroup:102"));
		ChannelInfo channel = (ChannelInfo) waitForStart(about).getSerializableExtra("zidinfo");
		assertEquals(2, channel.items.size());
	}

	@Test
	public void searchOpensTheSearchPageWithTheItemsFound() throws Exception {
		ModulePageLayout layout = modules(page1());
		ModulePageActivity page1 = (ModulePageActivity) layout.getContext();
		// Child 1 is the Search module.
		View search = layout.getChildAt(1);
		((EditText) search.findViewById(R.id.modulesearch_text)).setText("坚果");
		search.findViewById(R.id.modulesearch_btn).performClick();
		Intent intent = nextStarted(page1);
		// A search opens the module page with DynaID 3, which is built from the query's results.
		assertEquals(3, intent.getIntExtra("DynaID", 0));

		ModulePageLayout found = modules(start(ModulePageActivity.class, intent));
		assertEquals(Arrays.asList("TextTitle", "ImagetxtSummary"), kinds(found));
		assertEquals("“坚果”共3件", text(found.getChildAt(0), R.id.moduleimage_text));
		assertEquals(3, list(found, 1, R.id.modulelist_list).getCount());
	}

	@Test
	public void aPageThatFailedToLoadLoadsOnRetry() throws Exception {
		// With the server stopped the page's load fails, and the error dialog offers a retry
		// button.
		server.stop();
		ModulePageActivity page = page1();
		AlertDialog error = waitForDialog();
		assertEquals(page.getString(R.string.retry), error.getButton(DialogInterface.BUTTON_POSITIVE).getText());

		// The server starts again on the same port, so the retry in the same activity reaches it.
		server = ContentServer.start(port(), ContentServer.DEFAULT_DATA);
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(PAGE1, kinds(modules(page)));
	}

	@Test
	public void homeAsModulesShowsThePageUnderItsTitle() throws Exception {
		// ModuleHome.set switches the home type the server reports, here to a module page.
		ModuleHome.set(server, "modules");
		main home = startMain(new Intent());
		ModulePageLayout layout = modules(home);

		assertEquals(PAGE1, kinds(layout));
		assertEquals("零食小铺", home.titleText.getText().toString());
		assertEquals(View.VISIBLE, home.findViewById(R.id.moduleBaseView).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.splash).getVisibility());
		// The channel grid is never filled when the home is a module page.
		assertNull(home.gridView.getAdapter());
	}

	@Test
	public void homeAsWebPageOpensItsLinks() throws Exception {
		ModuleHome.set(server, "web");
		main home = startMain(new Intent());
		WebView web = (WebView) home.findViewById(R.id.contentwebview);
		assertTrue(waitForHtml(web).data.contains("欢迎光临零食小铺"));
		// The web view does not load anything on its own here, so onPageFinished is called by
		// hand; only after it is the splash hidden and the footer shown.
		shadowOf(web).getWebViewClient().onPageFinished(web, context().getString(R.string.ServerUrl));
		assertEquals(View.GONE, home.findViewById(R.id.splash).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.footerList).getVisibility());

		// action:N opens the page's item N, actiongroup:ID the channel: tabs, or its one item.
		assertTrue(tapLink(web, "action:1"));
		// action:1 opens the page's item 1, whose DynaID is 2.
		assertEquals(2, nextStarted(home).getIntExtra("DynaID", 0));
		tapLink(web, "actiongroup:104");
		assertEquals("糖果巧克力", ((ChannelInfo) nextStarted(home).getSerializableExtra("zidinfo")).title);
		tapLink(web, "actiongroup:101");
		// Channel 101 has only one item, so its screen opens directly instead of a group.
		assertEquals("new", nextStarted(home).getStringExtra("SourceID"));
	}

	@Test
	public void pushedItemOrChannelOpensAtLaunch() throws Exception {
		// ZhuiType 1 opens a single item by its ZhuiID; ZhuiType 2 opens a channel, as tabs if it
		// has several items or as its one screen if it has one.
		main item = startMain(new Intent().putExtra("ZhuiType", 1).putExtra("ZhuiID", 1022));
		assertEquals("seeds", waitForStart(item).getStringExtra("SourceID"));

		main channel = startMain(new Intent().putExtra("ZhuiType", 2).putExtra("ZhuiID", 104));
		ChannelInfo tabs = (ChannelInfo) waitForStart(channel).getSerializableExtra("zidinfo");
		assertEquals("巧克力", ((ActionItem) tabs.items.get(1)).title);

		main single = startMain(new Intent().putExtra("ZhuiType", 2).putExtra("ZhuiID", 103));
		assertEquals("cookies", waitForStart(single).getStringExtra("SourceID"));
	}

	@Test
	public void networkFixSetsTheLocationAndLoadsAHomeThatFailed() throws Exception {
		server.stop();
		// The home load fails while the server is stopped, so the error dialog appears before the
		// location arrives.
		main home = startMain(new Intent());
		waitForDialog();
		server = ContentServer.start(port(), ContentServer.DEFAULT_DATA);

		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(31.25);
		fix.setLongitude(121.5);
		shadowOf((LocationManager) home.getSystemService(Activity.LOCATION_SERVICE)).simulateLocation(fix);
		// Running the looper delivers the location to main; main then writes latitude and
		// longitude as "31.25,121.5" and loads the home again, which fills the grid.
		idle(0);
		assertEquals("31.25,121.5", AppConfig.locationParams);
		waitFor("channel grid", () -> home.gridView.getAdapter() != null);
	}
}
