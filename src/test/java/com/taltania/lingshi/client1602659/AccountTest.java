/*
 * Drives the account, options, update and news-check screens end to end under Robolectric against
 * the stub server. It then checks stored preferences, toasts, dialogs, started activities and the
 * URLs the server saw. The helpers build activities, tap views and wait for the app's background
 * threads, so each test reads as a user's steps. Static fields such as AppConfig.loginString and
 * CheckAlarmReceiver.unreadCount are not reset here, so tests set them first or read them relative
 * to their starting value.
 */
package com.taltania.lingshi.client1602659;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.AccountData;
import unnamed.AppConfig;

/**
 * context(), waitFor and server come through AppTestCase.
 */
public class AccountTest extends AppTestCase {
	/** The built-in user lingshi1 / 123456 and its login string (stubs/server/data.json). */
	private static final String LINGSHI1 = "a3f1c2d4e5b6978812345678abcdef01";

	private static SharedPreferences login() {
		// The app's own login file, which holds the login string, the user name and the notice
		// check date as startMain writes them.
		return context().getSharedPreferences("login", 0);
	}

	private static SharedPreferences settings() {
		// The default shared preferences file, named from the package name plus "_preferences";
		// the settings screen and the news check keep their values here.
		return context().getSharedPreferences(context().getPackageName() + "_preferences", 0);
	}

	/** Starts main with today's notice already asked for; signed in as lingshi1 or not at all. */
	private static main startMain(boolean signedIn) {
		// The date uses the yyyy-MM-dd form. All three values are committed before main is built,
		// so its first read sees them.
		login().edit().putString("NotifyLastCheckDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
				.putString("loginstr", signedIn ? LINGSHI1 : "").putString("username", signedIn ? "lingshi1" : "").commit();
		return open(main.class, null);
	}

	/** Runs the action, then waits for the threads it starts (the app's requests) to end. */
	private static void andWait(Runnable action) throws InterruptedException {
		// Takes a snapshot of the live threads. After the action, every new thread except the stub
		// server's content-server threads is joined for up to 20 s each. Then the main looper's
		// queued work runs, so callbacks those threads posted take effect.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		action.run();
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (!before.contains(t) && !t.getName().startsWith("content-server"))
				t.join(20000);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void tap(Activity a, int id) throws InterruptedException {
		andWait(() -> a.findViewById(id).performClick());
	}

	private static AlertDialog dialog(String message) throws InterruptedException {
		// Polls until the newest alert dialog's message contains the text, so a dialog raised
		// after a background request is also found.
		waitFor("dialog " + message, () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(message));
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void press(AlertDialog dialog, int which) {
		// Idling the main looper runs the work the click posted, such as starting the next
		// activity.
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup runs create, start, postCreate, resume and visible, so the screen is fully shown
		// before the test touches it.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The activity the screen started last, of the expected class, set up from its intent. */
	private static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// A different screen fails the assertion; with no started screen, target throws on the
		// null intent.
		assertEquals(expected.getName(), target(intent));
		return open(expected, intent);
	}

	/** Account management's row (0 name, 1 password, 2 change account, 3 user info) opens its screen. */
	private static <T extends Activity> T accountRow(int row, Class<T> expected) {
		ManageAccountActivity manage = open(ManageAccountActivity.class, null);
		// performItemClick, with both position and id set to row, fires the list's item listener
		// as a tap would.
		manage.optionList.performItemClick(null, row, row);
		return next(manage, expected);
	}

	/** The options screen's row, as its adapter binds it (with its click action). */
	private static View row(OptionListActivity options, int i) {
		// With no recycled view, getView binds a fresh row, so it can be clicked outside a
		// laid-out list.
		return options.optionList.getAdapter().getView(i, null, options.optionList);
	}

	private static String target(Intent intent) {
		return intent.getComponent().getClassName();
	}

	/** The news notification (id 1), null when none was raised. */
	private static Notification notification() {
		return shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
	}

	/** Whether a URL the server was asked for carried the value in its query. */
	private boolean inUrl(String value) {
		synchronized (server.uris) {
			// value must be a whole query value. Example: for 123456 the pattern matches
			// ?pwd=123456 and &p=123456&x=1, but not ?pwd=1234567. The list is locked while
			// streamed, so URLs recorded at the same time do not disturb the scan.
			return server.uris.stream().anyMatch(u -> u.matches(".*[?&][^=&]*=" + value + "(&.*)?"));
		}
	}

	private static void signIn() {
		// Sets both the stored login and the in-memory AppConfig.loginString, so screens that read
		// either one see lingshi1.
		login().edit().putString("loginstr", LINGSHI1).putString("username", "lingshi1").commit();
		AppConfig.loginString = LINGSHI1;
	}

	@Test
	public void loginFromFirstRunDialogStoresLoginAndMainReloadsSignedIn() throws Exception {
		main home = startMain(false);
		// The first-run dialog's positive button opens login for a result with request code 1. The
		// result is fed back by hand later, because each activity here is a separate Robolectric
		// instance.
		press(dialog(context().getString(R.string.FirstStr)), DialogInterface.BUTTON_POSITIVE);
		IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(1, request.requestCode);
		LoginActivity screen = open(LoginActivity.class, request.intent);
		type(screen, R.id.username, "lingshi1");
		type(screen, R.id.password, "123456");
		tap(screen, R.id.login);

		assertTrue(screen.isFinishing());
		// The password must not appear as any query value the server received.
		assertFalse(inUrl("123456"));
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals(LINGSHI1, login().getString("loginstr", ""));
		assertEquals("lingshi1", login().getString("username", ""));
		waitFor("first load", () -> home.gridView.getAdapter() != null);
		// main is still signed out at this point; only the delivered result triggers the signed-in
		// reload.
		assertFalse(main.loggedIn);
		shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
		waitFor("signed-in reload", () -> main.loggedIn);
	}

	@Test
	public void changeAccountWithWrongPasswordToastsAndKeepsLogin() throws Exception {
		signIn();
		// Row 2 of account management opens the same LoginActivity, and a failed login there must
		// leave the stored login string unchanged.
		LoginActivity screen = accountRow(2, LoginActivity.class);
		type(screen, R.id.username, "lingshi1");
		type(screen, R.id.password, "654321");
		tap(screen, R.id.login);

		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		assertEquals(LINGSHI1, login().getString("loginstr", ""));
	}

	@Test
	public void registerFromFirstRunDialogRefusesTakenNameThenAddsUser() throws Exception {
		main home = startMain(false);
		// The neutral button of the same dialog opens registration, again with request code 1.
		press(dialog(context().getString(R.string.FirstStr)), DialogInterface.BUTTON_NEUTRAL);
		IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(1, request.requestCode);
		RegActivity screen = open(RegActivity.class, request.intent);
		type(screen, R.id.regname, "lingshi1");
		type(screen, R.id.regpassword, "888888");
		type(screen, R.id.regphone, "13800000000");
		tap(screen, R.id.reg);
		// lingshi1 is taken, so the first attempt adds no user and stores no login. The screen
		// stays open with its fields filled, and only the name changes for the retry.
		assertFalse(screen.isFinishing());
		assertEquals(1, server.users.size());
		assertEquals("", login().getString("loginstr", ""));

		type(screen, R.id.regname, "xiaoming");
		tap(screen, R.id.reg);
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals(2, server.users.size());
		assertEquals("13800000000", server.users.get(1).get("phone"));
		assertFalse(inUrl("888888"));
		// The stored login string must be the one the server created for the new user.
		assertEquals(server.users.get(1).get("loginStr"), login().getString("loginstr", ""));
		assertEquals("xiaoming", login().getString("username", ""));
		waitFor("first load", () -> home.gridView.getAdapter() != null);
	}

	@Test
	public void changePasswordChecksOldOneAndClosesOnSuccess() throws Exception {
		signIn();
		ChangePasswordActivity screen = accountRow(1, ChangePasswordActivity.class);
		// A wrong old password is refused and the screen stays open; the same screen then retries
		// with the right one.
		type(screen, R.id.oldpwd, "000000");
		type(screen, R.id.newpwd, "654321");
		tap(screen, R.id.mpwdconfirm);
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());

		type(screen, R.id.oldpwd, "123456");
		tap(screen, R.id.mpwdconfirm);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
		// The server's user 0 is lingshi1, so its stored password is now the new one, and neither
		// password went into a URL.
		assertEquals("654321", server.users.get(0).get("password"));
		assertFalse(inUrl("123456") || inUrl("654321"));
	}

	@Test
	public void changeNameChecksPasswordAndStoresNewName() throws Exception {
		signIn();
		ChangeUsernameActivity screen = accountRow(0, ChangeUsernameActivity.class);
		// A wrong password must leave both the server's name and the stored user name unchanged.
		type(screen, R.id.cpwd, "000000");
		type(screen, R.id.newname, "xiaoming");
		tap(screen, R.id.mnameconfirm);
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		assertEquals("lingshi1", login().getString("username", ""));

		type(screen, R.id.cpwd, "123456");
		tap(screen, R.id.mnameconfirm);
		assertTrue(screen.isFinishing());
		assertEquals("xiaoming", server.users.get(0).get("userName"));
		assertFalse(inUrl("123456"));
		assertEquals("xiaoming", login().getString("username", ""));
		// Renaming keeps the same login string, so the user stays signed in.
		assertEquals(LINGSHI1, login().getString("loginstr", ""));
	}

	@Test
	public void userInfoShowsUserAndLogoutClearsLoginAndPushToken() throws Exception {
		signIn();
		// A push token and its sent flag are seeded so that logout can be seen clearing both.
		settings().edit().putString("TSID", "tok1").putBoolean("haveSend", true).commit();
		UserInfoActivity screen = accountRow(3, UserInfoActivity.class);
		assertEquals("当前用户：lingshi1", ((TextView) screen.findViewById(R.id.cusertxt)).getText().toString());
		assertEquals("当前密码：未保存", ((TextView) screen.findViewById(R.id.cpswtxt)).getText().toString());
		screen.findViewById(R.id.userlogout).performClick();
		press(dialog(context().getString(R.string.warnstring8)), DialogInterface.BUTTON_POSITIVE);

		assertTrue(screen.isFinishing());
		// Logout finishes with result code 1, not RESULT_OK, which is -1.
		assertEquals(1, shadowOf(screen).getResultCode());
		assertEquals("", login().getString("loginstr", "-"));
		assertEquals("", AppConfig.loginString);
		assertEquals("", settings().getString("TSID", "-"));
		assertFalse(settings().getBoolean("haveSend", true));
	}

	@Test
	public void userInfoWithoutLoginOffersLoginInstead() throws Exception {
		// With no login stored, the logout button shows the register text and leads to the
		// first-run dialog and then login.
		UserInfoActivity screen = open(UserInfoActivity.class, null);
		TextView button = (TextView) screen.findViewById(R.id.userlogout);
		assertEquals(context().getString(R.string.reg), button.getText().toString());
		button.performClick();
		press(dialog(context().getString(R.string.FirstStr)), DialogInterface.BUTTON_POSITIVE);
		next(screen, LoginActivity.class);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void optionsFromBottomBarListRowsAndAboutOpensAccountManagement() throws Exception {
		main home = startMain(true);
		GridView footer = (GridView) home.findViewById(R.id.footerList);
		// Waits for both adapters, because the footer and the home grid are set asynchronously.
		waitFor("bottom bar", () -> footer.getAdapter() != null && home.gridView.getAdapter() != null);
		footer.getAdapter().getView(footer.getAdapter().getCount() - 1, null, footer).performClick();
		OptionListActivity options = next(home, OptionListActivity.class);

		String[] labels = { "扫一扫", "本地设置", "检查更新", "分享给好友", "关于", "支付设置" };
		assertEquals(labels.length, options.optionList.getAdapter().getCount());
		for (int i = 0; i < labels.length; i++)
			assertEquals(labels[i], ((TextView) row(options, i).findViewById(R.id.text)).getText());
		// Row 4 shows a dialog naming the current account, and its positive button opens account
		// management.
		row(options, 4).performClick();
		press(dialog("当前帐号：lingshi1"), DialogInterface.BUTTON_POSITIVE);
		assertEquals(ManageAccountActivity.class.getName(), target(shadowOf(options).getNextStartedActivity()));
	}

	@Test
	public void updateCheckOffersNewReleaseOrToastsNone() throws Exception {
		OptionListActivity options = open(OptionListActivity.class, null);
		View updateRow = row(options, 2);
		// The row is clicked through andWait, so the update request finishes before the dialog is
		// looked for.
		andWait(updateRow::performClick);
		AlertDialog update = dialog("最新版本：1.1");
		assertTrue(shadowOf(update).getMessage().toString().contains("更新内容：新增扫一扫"));
		press(update, DialogInterface.BUTTON_POSITIVE);
		Intent download = shadowOf(options).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://lingshi.example/download/lingshi-1.1.apk", download.getDataString());

		// With the releases dropped from the stub server, the same row must only show a toast.
		AccountData.dropReleases(server);
		andWait(updateRow::performClick);
		assertEquals("暂无新版本", ShadowToast.getTextOfLatestToast());
	}

	/** Signed in, main starts the news check; its alarm notifies, and the alert opens main. */
	@Test
	public void newsCheckNotifiesNewestNewsAndAlertOpensMain() throws Exception {
		main home = startMain(true);
		waitFor("home", () -> home.gridView.getAdapter() != null);
		// Starting main signed in must start CheckNewService; the test then runs the service
		// itself through buildService.
		Intent serviceIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(CheckNewService.class.getName(), target(serviceIntent));
		Robolectric.buildService(CheckNewService.class, serviceIntent).create().startCommand(0, 1);
		ScheduledAlarm alarm = shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		// The alarm repeats every 30 × 60 × 1000 = 1,800,000 ms.
		assertEquals(30 * 60 * 1000, alarm.interval);
		Intent wake = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(CheckAlarmReceiver.class.getName(), target(wake));

		// unreadCount may carry over from earlier tests, so the check is relative: the news found
		// adds 2, and lastID moves to the newest id.
		int unread = CheckAlarmReceiver.unreadCount;
		andWait(() -> new CheckAlarmReceiver().onReceive(context(), wake));
		assertEquals("3002", settings().getString("lastID", ""));
		assertEquals(unread + 2, CheckAlarmReceiver.unreadCount);
		// The notification's content intent is what a tap would send, and opening AlarmAlert with
		// it shows the news text.
		Intent open = shadowOf(notification().contentIntent).getSavedIntent();

		AlarmAlert alert = open(AlarmAlert.class, open);
		press(dialog("周末特价：牛肉干第二件半价。"), DialogInterface.BUTTON_POSITIVE);
		Intent home2 = shadowOf(alert).getNextStartedActivity();
		assertEquals(main.class.getName(), target(home2));
		// main receives the item's type and id, and the new last id, as extras.
		assertEquals(1, home2.getIntExtra("ZhuiType", 0));
		assertEquals(1051, home2.getIntExtra("ZhuiID", 0));
		assertEquals(3002, home2.getLongExtra("NewLastID", 0));
		assertTrue(alert.isFinishing());
	}

	@Test
	public void newsCheckStaysQuietOutsideHoursAndWithoutNews() throws Exception {
		// The start and end hours are set 2 and 4 hours ahead, wrapping past midnight with % 24,
		// so the current hour falls outside the window. For example, at 23 they become 1 and 3.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		settings().edit().putString("starttime", String.valueOf((hour + 2) % 24))
				.putString("endtime", String.valueOf((hour + 4) % 24)).commit();
		int unread = CheckAlarmReceiver.unreadCount;
		andWait(() -> new CheckAlarmReceiver().onReceive(context(), new Intent()));
		// Outside the window nothing is stored, so lastID stays empty.
		assertEquals("", settings().getString("lastID", ""));

		// Removing the hours and seeding lastID with the newest id makes the second run find
		// nothing new.
		settings().edit().remove("starttime").remove("endtime").putString("lastID", "3002").commit();
		andWait(() -> new CheckAlarmReceiver().onReceive(context(), new Intent()));
		assertNull(notification());
		assertEquals(unread, CheckAlarmReceiver.unreadCount);
		assertEquals("3002", settings().getString("lastID", ""));
	}

	@SuppressWarnings("deprecation")
	@Test
	public void localSettingsPushSwitchAndIntervalStartAndStopNewsCheck() throws Exception {
		OptionListActivity options = open(OptionListActivity.class, null);
		row(options, 1).performClick();
		LocalSettingsActivity screen = next(options, LocalSettingsActivity.class);
		Application app = RuntimeEnvironment.getApplication();

		CheckBoxPreference push = (CheckBoxPreference) screen.findPreference("bgnotification");
		assertTrue(push.isChecked()); // on at first, as BackgroundNotification is "1"
		// The listener is called directly, as a tap would call it; returning true accepts the
		// change, and switching on starts the service.
		assertTrue(push.getOnPreferenceChangeListener().onPreferenceChange(push, true));
		assertEquals(CheckNewService.class.getName(), target(shadowOf(app).getNextStartedService()));
		assertEquals("已开启", push.getSummary());
		assertTrue(push.getOnPreferenceChangeListener().onPreferenceChange(push, false));
		assertEquals(CheckNewService.class.getName(), target(shadowOf(app).getNextStoppedService()));
		assertFalse(settings().getBoolean("bgnotification", true));

		ListPreference interval = (ListPreference) screen.findPreference("interval");
		// Changing the interval restarts the service: a stop is recorded, then a start.
		assertTrue(interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "60"));
		assertEquals("每60分钟", interval.getSummary());
		assertEquals("60", settings().getString("interval", ""));
		assertEquals(CheckNewService.class.getName(), target(shadowOf(app).getNextStoppedService()));
		assertEquals(CheckNewService.class.getName(), target(shadowOf(app).getNextStartedService()));
	}
}
