/*
 * Handles a change to the start-time list preference. It shows the chosen hour followed by the
 * oclock string as the summary and saves the raw value under starttime in the app's default
 * preferences file.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import com.taltania.lingshi.client1602659.LocalSettingsActivity;
import com.taltania.lingshi.client1602659.R;

/**
 * 开始时间的改变监听器
 */
public final class StartTimeChangeListener implements OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public StartTimeChangeListener (LocalSettingsActivity activity , ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	// 修改开始时间时的响应事件
	public final boolean onPreferenceChange(Preference startTimePreference,
			Object newStartTime) {

		// For example, a new value of 8 shows as 8 followed by the oclock text; the cast assumes a
		// String, as a ListPreference supplies.
		preference.setSummary((String) newStartTime +activity.getString(R.string.oclock));
		SharedPreferences pref = activity.getSharedPreferences("com.taltania.lingshi.client1602659_preferences", 
             LocalSettingsActivity.MODE_PRIVATE);
		Editor edit = pref.edit();
		edit.putString("starttime", (String) newStartTime);
		edit.commit();

		// Returning true also lets the preference keep the new value.
		return true;
	}
}
