/*
 * Checks the home screen's startup against the content server: the channel grid and its cached
 * icons, the bottom bar, the first-run login choice and auto-registration, the daily notice, and
 * the startup error with retry or close. The login shared preferences decide which path a launch
 * takes. storeLogin seeds a stored login string and can mark today's notice as already checked. A
 * test without a stored login gets the first-run dialog. Dialogs are found by polling for the
 * newest showing one with a given message, and their buttons are pressed, then the main looper is
 * idled.
 */
package com.taltania.lingshi.client1602659;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ContentServer;
import unnamed.ActionItem;

public class StartupTest extends AppTestCase {
	/**
	 * The channel titles in the order the home grid shows them by default.
	 */
	private static final String[] CHANNELS = { "新品上架", "坚果炒货", "饼干糕点", "糖果巧克力", "肉干肉脯", "关于本店" };

	private static SharedPreferences login() {
		// The private "login" preferences, where the app keeps its login string, user name,
		// password and notice state.
		return context().getSharedPreferences("login", 0);
	}

	private static String today() {
		// Formatted as NotifyLastCheckDate is stored. Storing today keeps the daily notice from
		// showing, while an older date lets it show again.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** A returning user: a stored login, and today's notice already asked for. */
	private static void storeLogin(boolean noticeChecked) {
		SharedPreferences.Editor editor = login().edit().putString("loginstr", "a3f1c2d4e5b6978812345678abcdef01");
		if (noticeChecked)
			editor.putString("NotifyLastCheckDate", today());
		// commit writes at once, so the values are in place before the activity reads them.
		editor.commit();
	}

	private static main start() {
		// setup runs the activity through create, start, resume and visible.
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		return controller.get();
	}

	private static GridView channelGrid(main activity) {
		return activity.gridView;
	}

	private static AlertDialog waitForDialog(String message) throws InterruptedException {
		waitFor("dialog " + message, () -> {
			AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			return d != null && d.isShowing() && String.valueOf(shadowOf(d).getMessage()).contains(message);
		});
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Presses a dialog button; its listener runs from the main looper. */
	private static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsChannelGridWithIconsAndBottomBar() throws Exception {
		storeLogin(true);
		main activity = start();
		waitFor("channel grid", () -> channelGrid(activity).getAdapter() != null);

		ListAdapter grid = channelGrid(activity).getAdapter();
		assertEquals(CHANNELS.length, grid.getCount());
		for (int i = 0; i < CHANNELS.length; i++) {
			Map<?, ?> cell = (Map<?, ?>) grid.getItem(i);
			assertEquals(CHANNELS[i], cell.get("ItemText"));
			// Every cell pairs its title under ItemText with a Bitmap under ItemImage.
			assertTrue(cell.get("ItemImage") instanceof Bitmap);
		}
		// Downloaded icons are cached: 64x64 at the default density, named by the channel's key.
		Bitmap icon = (Bitmap) ((Map<?, ?>) grid.getItem(0)).get("ItemImage");
		assertEquals(64, icon.getWidth());
		// fileList gives the app's private files, where cached icon names start with
		// ZHUI_ICONCACHE_ and the channel's key.
		String[] cached = activity.fileList();
		assertTrue(java.util.Arrays.stream(cached).anyMatch(f -> f.startsWith("ZHUI_ICONCACHE_xinpin_")));

		GridView bottom = (GridView) activity.findViewById(R.id.footerList);
		waitFor("bottom bar", () -> bottom.getAdapter() != null);
		assertEquals(5, bottom.getAdapter().getCount());
		assertEquals("首页", ((ActionItem) bottom.getAdapter().getItem(0)).title);
		// loggedIn is static, so it shows whether the app has signed in.
		assertTrue(main.loggedIn);
	}

	@Test
	public void firstRunOffersLoginRegisterAndAutoRegister() throws Exception {
		// Only the notice date is stored, with no loginstr. This makes a first run while keeping
		// the daily notice from showing too.
		login().edit().putString("NotifyLastCheckDate", today()).commit();
		start();
		AlertDialog dialog = waitForDialog(context().getString(R.string.FirstStr));
		assertEquals(context().getString(R.string.login), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals(context().getString(R.string.unautoreg), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
		assertEquals(context().getString(R.string.autoreg), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
	}

	@Test
	public void autoRegisterStoresTheNewUserAndSignsIn() throws Exception {
		login().edit().putString("NotifyLastCheckDate", today()).commit();
		start();
		AlertDialog dialog = waitForDialog(context().getString(R.string.FirstStr));
		// Negative is the auto-register button, as firstRunOffersLoginRegisterAndAutoRegister
		// shows.
		click(dialog, DialogInterface.BUTTON_NEGATIVE);

		// Registration finishes asynchronously. The stored loginstr turning non-empty marks its
		// end.
		waitFor("registration", () -> !login().getString("loginstr", "").equals(""));
		assertEquals("lingshi2", login().getString("username", ""));
		// The server now has a second user, and the app stored that user's loginStr and password.
		assertEquals(2, server.users.size());
		assertEquals(server.users.get(1).get("loginStr"), login().getString("loginstr", ""));
		assertEquals(server.users.get(1).get("password"), login().getString("password", ""));
		assertTrue(main.loggedIn);
		// With AutoReg empty the new name and password are shown.
		waitForDialog("lingshi2");
	}

	@Test
	public void dailyNoticeIsShownAndAcceptingItKeepsItFromComingBack() throws Exception {
		storeLogin(false);
		main first = start();
		AlertDialog notice = waitForDialog("欢迎光临零食小铺");
		// An informational notice (no URL) offers "don't remind" and "remind later".
		assertEquals(context().getString(R.string.notremind), notice.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		click(notice, DialogInterface.BUTTON_POSITIVE);
		// Don't-remind stores the notice's id, 1, and today's date.
		assertEquals("1", login().getString("NotifyLastID", ""));
		assertEquals(today(), login().getString("NotifyLastCheckDate", ""));
		first.finish();

		// Next day the one after it comes, with update and later since it has a URL.
		login().edit().putString("NotifyLastCheckDate", "2000-01-01").commit();
		start();
		AlertDialog update = waitForDialog("新版本已发布");
		assertEquals(context().getString(R.string.update), update.getButton(DialogInterface.BUTTON_POSITIVE).getText());
	}

	@Test
	public void failingServerShowsErrorAndRetryLoadsTheGrid() throws Exception {
		storeLogin(true);
		// Stopped before start, so the first load fails into the errorstring4 dialog.
		server.stop();
		main activity = start();
		AlertDialog error = waitForDialog(context().getString(R.string.errorstring4));
		assertEquals(context().getString(R.string.retry), error.getButton(DialogInterface.BUTTON_POSITIVE).getText());

		// Restarted on the same port, so the retry reaches it.
		server = ContentServer.start(port(), ContentServer.DEFAULT_DATA);
		click(error, DialogInterface.BUTTON_POSITIVE);
		waitFor("channel grid", () -> channelGrid(activity).getAdapter() != null);
		assertEquals(CHANNELS.length, channelGrid(activity).getAdapter().getCount());
	}

	@Test
	public void closeOnTheStartupErrorEndsTheApp() throws Exception {
		storeLogin(false);
		server.stop();
		main activity = start();
		AlertDialog error = waitForDialog(context().getString(R.string.errorstring4));
		// Negative is the close button on this dialog, and it finishes the home activity.
		click(error, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}
}
