/*
 * Keeps a repeating alarm that wakes CheckAlarmReceiver for as long as the service lives.
 * onStartCommand reads the interval, builds the broadcast and sets the alarm; onDestroy cancels
 * it.
 */
package com.taltania.lingshi.client1602659;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import unnamed.CheckNewServiceBinder;

/**
 * Background check for new content (PushType "http"): while it runs, CheckAlarmReceiver is
 * woken every "interval" minutes (local settings) and asks the server for news.
 */
public class CheckNewService extends Service {
	private AlarmManager alarmManager;
	private PendingIntent checkIntent;

	@Override
	public IBinder onBind(Intent intent) {
		return new CheckNewServiceBinder(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
		// The setting is in minutes: "30" gives 30 × 60 × 1000 = 1,800,000 ms.
		long interval = Long.parseLong(prefs.getString("interval", getString(R.string.defaultinterval))) * 60 * 1000;
		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// Request code 0 and the same receiver intent give an equal PendingIntent on every start,
		// which is what lets onDestroy's cancel match the alarm that is set.
		checkIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class),
				PendingIntent.FLAG_IMMUTABLE);
		// The first check runs at once, the next ones every interval; a new start replaces the alarm.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), interval, checkIntent);
		// Sticky, so after the system kills the service it starts it again and the alarm is set
		// once more.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		// Null when the service was only bound and never started, in which case there is no alarm
		// to cancel.
		if (alarmManager != null)
			alarmManager.cancel(checkIntent);
		super.onDestroy();
	}
}
