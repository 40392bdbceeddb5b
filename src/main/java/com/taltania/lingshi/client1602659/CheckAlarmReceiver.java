/*
 * Decides on each alarm whether to look for new content now. It reads the start and end hours from
 * the default preferences file and compares them with the current hour. Only inside that window
 * does it start CheckNewContentThread with this receiver, whose notificationManager is set just
 * before.
 */
package com.taltania.lingshi.client1602659;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import unnamed.CheckNewContentThread;

/**
 * Woken by CheckNewService's alarm: between the start and end hours of the local settings it
 * runs CheckNewContentThread, which asks the server for news and notifies.
 */
public class CheckAlarmReceiver extends BroadcastReceiver {
	/** New entries announced since a list screen was last opened (the list screens reset it). */
	public static int unreadCount = 0;
	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		// The same preferences file that CheckNewService reads its interval from; the hours are
		// stored there as strings.
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences",
				Context.MODE_PRIVATE);
		int start = Integer.parseInt(prefs.getString("starttime", context.getString(R.string.defaultstarttime)));
		int end = Integer.parseInt(prefs.getString("endtime", context.getString(R.string.defaultendtime)));
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// An end hour before the start hour spans midnight.
		boolean inHours = start < end ? hour >= start && hour < end : hour >= start || hour < end;
		// With start 22 and end 6, hours 23 and 3 pass and hour 12 returns here; with start 8 and
		// end 22, hour 22 returns; equal hours never return.
		if (!inHours)
			return;
		// Looked up only inside the hours and before the thread starts, so the thread finds the
		// field already set.
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		new CheckNewContentThread(this, context).start();
	}
}
