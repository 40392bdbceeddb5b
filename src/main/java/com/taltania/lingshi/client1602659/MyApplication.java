/*
 * Keeps the running Application in a static field, along with a static registry of open activities
 * and some app-wide flags. exitApp may first report the exit to analytics, then finishes every
 * registered activity.
 */
package com.taltania.lingshi.client1602659;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;

public class MyApplication extends Application {
	public static MyApplication instance;
	/** Keeps the open screens so that leaving the app closes them all. */
	public static final AppManager appManager = new AppManager();
	/** Set when the start hands over to the HTML or PhoneGap mode screen. */
	public static boolean startFromNotify = false;
	public static boolean hideBack = false;
	public static boolean mapAuthorized = false;

	public static final class AppManager {
		private final ArrayList<Activity> activities = new ArrayList<Activity>();

		public void init(Activity activity) {
			// Removing first keeps each activity in the list only once; an activity that registers
			// again moves to the end.
			activities.remove(activity);
			activities.add(activity);
		}

		public void exitAll() {
			for (Activity activity : activities) {
				// Activities that are already finishing are skipped, and the list is emptied
				// afterwards either way.
				if (!activity.isFinishing())
					activity.finish();
			}
			activities.clear();
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public void exitApp() {
		// The exit is reported before the screens close only when the AnalyticsType string is
		// exactly "2".
		if (getString(R.string.AnalyticsType).equals("2"))
			unnamed.AppUtil.onAppExit(this);
		appManager.exitAll();
	}
}
