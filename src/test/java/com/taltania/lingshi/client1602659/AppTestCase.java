/*
 * Base for the screen tests: before each test it resets static login state, starts a ContentServer
 * on the ServerUrl port and answers the sandbox flags. After each test it stops the server. The
 * helpers run the main looper in a loop, so results posted back from background threads reach the
 * views.
 */
package com.taltania.lingshi.client1602659;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.android.sdksandbox.flags.FeatureFlags;
import com.android.sdksandbox.flags.Flags;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import server.ContentServer;
import unnamed.AppConfig;
import unnamed.NetworkHelper;

/**
 * Starts the content server stand-in where the ServerUrl setting points, and waits for the
 * app's background work the way the device's main looper would run it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	protected ContentServer server;

	@Before
	public void startServer() throws Exception {
		// Static fields may keep their values from one test to the next, so the login state is
		// cleared here before any activity is built.
		NetworkHelper.proxyHost = "127.0.0.1";
		main.loggedIn = false;
		AppConfig.loginString = "";
		// The port is taken from the ServerUrl resource, so the app's configured address reaches
		// this server.
		server = ContentServer.start(port(), ContentServer.DEFAULT_DATA);
		// ContentActivityGroup's LocalActivityManager reads the SDK sandbox flags, which the host
		// does not serve: they answer "off", as on a device without the sandbox.
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", Proxy.newProxyInstance(
				FeatureFlags.class.getClassLoader(), new Class<?>[] { FeatureFlags.class }, (o, m, a) -> false));
	}

	@After
	public void stopServer() {
		// Null when start threw, so there is nothing to stop.
		if (server != null)
			server.stop();
	}

	protected static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** The port of the ServerUrl setting. */
	protected static int port() {
		// URI.getPort gives -1 when the setting names no explicit port.
		return java.net.URI.create(context().getString(R.string.ServerUrl)).getPort();
	}

	/** Waits until the view shows the picture that the image service made, of the given width. */
	protected static void waitForPicture(ImageView view, int width) throws InterruptedException {
		// The instanceof test comes before the cast, so any other drawable type simply keeps the
		// wait going.
		waitFor("a picture " + width + " wide", () -> view.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == width);
	}

	/** The width of the picture at the URL. */
	protected static int pictureWidth(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			return BitmapFactory.decodeStream(in).getWidth();
		}
	}

	/** Runs the main looper until the condition holds; fails after 20 seconds. */
	protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		// The deadline is 20000 ms from the first call.
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			// idle runs every task already due on the main looper, including callbacks that
			// background work has posted.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			// The condition is tested before the deadline, so a condition met on the last pass
			// still succeeds.
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			// The short sleep gives background threads time to finish their network work between
			// passes.
			Thread.sleep(20);
		}
	}
}
