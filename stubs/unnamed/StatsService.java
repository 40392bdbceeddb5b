/*
 * Stand-in for the usage-statistics SDK behind AnalyticsType "2" (the CNZZ service), which cannot
 * be had here: events are kept in memory and a flush only logs them; nothing is sent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

/**
 * StatsTracker records each activity event into the single StatsService instance as one
 * "kind,count,flag,event" line. A StatsFlushThread sets StatsState.sending while it flushes, which
 * isBusy reports, and when exiting it also clears StatsState.initialized.
 */
final class StatsService {
	private static final StatsService instance = new StatsService();
	private final ArrayList<String> events = new ArrayList<String>();

	static StatsService getInstance() {
		return instance;
	}

	synchronized void record(int kind, int count, int flag, String event) {
		events.add(kind + "," + count + "," + flag + "," + event);
	}

	boolean isBusy() {
		return StatsState.sending;
	}

	synchronized void flush() {
		for (String event : events)
			Log.d("CNZZ", event);
		events.clear();
	}
}

final class StatsState {
	static boolean initialized = false;
	static boolean sending = false;
	static long startTime = 0;
	static Context appContext;
}

enum StatsEventType {
	SESSION_END("session_end"), ACTIVITY_CREATE("activity_create"), ACTIVITY_RESUME("activity_resume"), ACTIVITY_PAUSE("activity_pause");

	private final String name;

	StatsEventType(String name) {
		this.name = name;
	}

	String getName() {
		return name;
	}
}

final class StatsFlushThread extends Thread {
	private final boolean exiting;

	StatsFlushThread(boolean exiting) {
		this.exiting = exiting;
	}

	@Override
	public void run() {
		StatsState.sending = true;
		StatsService.getInstance().flush();
		StatsState.sending = false;
		if (exiting)
			StatsState.initialized = false;
	}
}

final class StatsTracker {
	static void trackCreate(Activity activity) {
		track(StatsEventType.ACTIVITY_CREATE, activity);
	}

	static void trackResume(Activity activity) {
		track(StatsEventType.ACTIVITY_RESUME, activity);
	}

	static void trackPause(Activity activity) {
		track(StatsEventType.ACTIVITY_PAUSE, activity);
	}

	private static void track(StatsEventType type, Activity activity) {
		StatsService.getInstance().record(1, 1, 0, type.getName() + ":" + activity.getClass().getSimpleName());
	}
}
