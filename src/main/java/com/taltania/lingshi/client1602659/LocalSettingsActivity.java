/*
 * Loads the localsettings preference screen and shows each preference's stored value as its
 * summary. Each preference gets its own change listener, built with this activity and that
 * preference. intervalEntries and intervalValues are read from resources first, so they are ready
 * before any listener runs.
 */
package com.taltania.lingshi.client1602659;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.PushToggleListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateToggleListener;

/**
 * Local settings, kept in "<package>_preferences": background push on / off, vibrate, the hours
 * between which the new-content check may notify, and its interval.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/** The interval choices as shown, and their stored values (minutes). */
	public String[] intervalEntries;
	public String[] intervalValues;

	/**
	 * Preference screens on the activity itself are deprecated in favour of fragments; the warning
	 * is silenced.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		addPreferencesFromResource(R.xml.localsettings);
		intervalEntries = getResources().getStringArray(R.array.intervalEntries);
		intervalValues = getResources().getStringArray(R.array.intervalValues);

		CheckBoxPreference push = (CheckBoxPreference) findPreference("bgnotification");
		// Summaries show the values stored when the screen opens.
		push.setSummary(push.isChecked() ? R.string.turnon : R.string.turnoff);
		push.setOnPreferenceChangeListener(new PushToggleListener(this, push));

		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? R.string.turnon : R.string.turnoff);
		vibrate.setOnPreferenceChangeListener(new VibrateToggleListener(this, vibrate));

		ListPreference start = (ListPreference) findPreference("starttime");
		// The summary is the stored hour followed by the oclock string.
		start.setSummary(start.getValue() + getString(R.string.oclock));
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));

		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(R.string.oclock));
		end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));

		ListPreference interval = (ListPreference) findPreference("interval");
		// getEntry gives the shown label that matches the stored minutes, not the number itself.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
	}
}
