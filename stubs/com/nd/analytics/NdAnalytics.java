/*
 * Stand-in for the NdAnalytics usage-statistics SDK: sessions are only logged on the device.
 */
package com.nd.analytics;

import android.content.Context;
import android.util.Log;

public class NdAnalytics {
	public static void onStartSession(Context context) {
		Log.d("NdAnalytics", "session start: " + context.getClass().getSimpleName());
	}

	public static void onStopSession(Context context) {
		Log.d("NdAnalytics", "session stop: " + context.getClass().getSimpleName());
	}
}
