/*
 * Builds an AlarmData from the intent's extras and shows it in a dialog that the back key cannot
 * dismiss, so one of its two buttons must be taken. The view button's listener gets the AlarmData;
 * the close button's listener gets only the activity.
 */
package com.taltania.lingshi.client1602659;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import unnamed.AlarmData;
import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenListener;

/**
 * Opened from the new-content notification: shows the news and offers to open it in the app.
 */
public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		AlarmData alarm = new AlarmData();
		// Missing extras fall back to 0, or to null for the content.
		alarm.scid = intent.getIntExtra("SCID", 0);
		alarm.softId = intent.getIntExtra("SoftID", 0);
		alarm.newLastId = intent.getLongExtra("NewLastID", 0);
		alarm.newContent = intent.getStringExtra("NewContent");
		alarm.zhuiType = intent.getIntExtra("ZhuiType", 0);
		alarm.zhuiId = intent.getIntExtra("ZhuiID", 0);

		new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon32x32)
				.setTitle(getString(R.string.new_) + getString(R.string.app_name) + getString(R.string.message))
				.setMessage(alarm.newContent)
				.setCancelable(false)
				.setPositiveButton(R.string.alarmview, new AlarmOpenListener(this, alarm))
				.setNegativeButton(R.string.close, new AlarmDismissListener(this))
				.show();
	}
}
