/*
 * Robolectric tests of TuisongService's socket push path, run against PushServer on the app's
 * PushPort. The SocketPushType shadow makes the PushType resource read "socket" only while the
 * flag set in startPush is on; stopPush turns it off and stops the server. Before each test, the
 * service's static message queues and main.pushToken are cleared. Each test reads push.events,
 * whose entries start with the port and a space, so each connection's history can be checked
 * separately.
 */
package com.taltania.lingshi.client1602659;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;

import cn.zhui.push.TuisongService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import server.PushServer;

/** The app as built with PushType "socket", against the push server stand-in. */
public class PushTest extends AppTestCase {
	private PushServer push;

	/**
	 * While a PushTest runs, PushType reads "socket"; every other resource is the app's own. It
	 * shadows every test's resources (robolectric.properties), as screens of earlier tests live on.
	 */
	@Implements(Resources.class)
	public static class SocketPushType extends ShadowResources {
		/**
		 * The flag is static because each Resources object gets its own shadow, and screens left
		 * over from earlier tests keep theirs.
		 */
		static boolean socket;
		@RealObject
		Resources real;

		@Implementation
		protected CharSequence getText(int id) {
			// Only the PushType id is changed. The @Direct reflector calls the real getText and
			// skips this shadow, so the call does not loop back into itself.
			return socket && id == R.string.PushType ? "socket" : reflector(Text.class, real).getText(id);
		}
	}

	@ForType(Resources.class)
	interface Text {
		@Direct
		CharSequence getText(int id);
	}

	@Before
	public void startPush() throws Exception {
		// These queues are static and would otherwise carry messages from an earlier test into the
		// waits below.
		TuisongService.messages.clear();
		TuisongService.pendingMessages.clear();
		main.pushToken = "";
		SocketPushType.socket = true;
		// false starts the server without the redirect; the redirect test starts it again with
		// true.
		push = PushServer.start(pushPort(), PushServer.DEFAULT_DATA, false);
	}

	@After
	public void stopPush() {
		SocketPushType.socket = false;
		push.stop();
	}

	private static int pushPort() {
		// The port is read from the app's own string resource, so the server and the service use
		// the same one.
		return Integer.parseInt(context().getString(R.string.PushPort));
	}

	private List<String> events(int port) {
		synchronized (push.events) {
			// The copy is made while holding the list's lock. Matching on the port followed by a
			// space keeps ports apart that share leading digits, so port 80 does not match "8080
			// touch".
			return push.events.stream().filter(e -> e.startsWith(port + " ")).collect(Collectors.toList());
		}
	}

	private static Notification notification() {
		// Reads the notification posted with id 1, or null if none is showing.
		return shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
	}

	/** Signed in, main starts the service; the last message's notification opens its item via AlarmAlert and main. */
	@Test
	public void pushedMessageNotifiesAndOpensTheItem() throws Exception {
		// A stored login and today's notice date let main go straight to the home and start the
		// push service.
		context().getSharedPreferences("login", 0).edit().putString("loginstr", "a3f1c2d4e5b6978812345678abcdef01")
				.putString("NotifyLastCheckDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date())).commit();
		main home = Robolectric.buildActivity(main.class).setup().get();
		waitFor("home", () -> home.gridView.getAdapter() != null);
		Intent started = shadowOf(home.getApplication()).getNextStartedService();
		assertEquals(TuisongService.class.getName(), started.getComponent().getClassName());
		// The service is built from the intent that main started, then given its start command.
		ServiceController<TuisongService> service = Robolectric.buildService(TuisongService.class, started).create().startCommand(0, 1);

		// Waiting on NewContent, rather than on any notification, makes sure that the notification
		// of the last message has been posted.
		waitFor("pushed item", () -> notification() != null
				&& "牛肉干限时特价，今天下单包邮。".equals(shadowOf(notification().contentIntent).getSavedIntent().getStringExtra("NewContent")));
		// The session bound the token that the push server gave the service.
		waitFor("token bound", () -> !main.pushToken.isEmpty() && main.pushToken.equals(server.users.get(0).get("pushToken")));
		assertTrue(push.tokens.containsKey(main.pushToken));
		// AlarmAlert shows a dialog; its positive button starts main with the item, and main then
		// opens the item's screen.
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, shadowOf(notification().contentIntent).getSavedIntent()).setup().get();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main opened = Robolectric.buildActivity(main.class, shadowOf(alert).getNextStartedActivity()).setup().get();
		waitFor("item 1051", () -> {
			Intent next = shadowOf(opened).peekNextStartedActivity();
			return next != null && "jerky".equals(next.getStringExtra("SourceID"));
		});

		// Destroying the service closes its socket, which the server logs as "closed".
		service.destroy();
		waitFor("connection closed", () -> events(pushPort()).contains(pushPort() + " closed"));
	}

	/** A touch answered with a redirect moves the connection; every frame sent is acknowledged. */
	@Test
	public void touchRedirectMovesTheConnectionAndEveryFrameIsAcknowledged() throws Exception {
		push.stop();
		// The server is started again with the redirect on, so a touch on the first port is sent
		// on to redirectPort().
		push = PushServer.start(pushPort(), PushServer.DEFAULT_DATA, true);
		int first = pushPort(), second = push.redirectPort();
		ServiceController<TuisongService> service = Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);

		// The wait ends only once the second connection has fetched both messages, the service's
		// queue is empty and the first connection has closed.
		waitFor("both messages", () -> events(second).contains(second + " get 5002") && TuisongService.messages.isEmpty()
				&& events(first).contains(first + " closed"));
		// The first connection only touches and closes; the second touches, keeps alive and
		// fetches 5001 and 5002 in that order.
		assertEquals(List.of(first + " touch", first + " closed"), events(first));
		assertEquals(List.of(second + " touch", second + " keepalive", second + " get 5001", second + " get 5002"), events(second));
		// Moving to the second connection did not register a second token.
		assertEquals(1, push.tokens.size());
		assertTrue(push.tokens.containsKey(main.pushToken));

		service.destroy();
		waitFor("connection closed", () -> events(second).contains(second + " closed"));
	}
}
