/*
 * Handles a change to the end-time list preference. It shows the chosen hour plus the oclock
 * string as the summary and saves the raw value under endtime in the app's default preferences
 * file.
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
 * 结束时间的改变监听器
 */
public final class EndTimeChangeListener implements OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public EndTimeChangeListener (LocalSettingsActivity activity , ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	// 修改结束时间时的响应事件
	public final boolean onPreferenceChange(Preference endTimePreference,
			Object newEndTime) {

		// The cast assumes a String, as a ListPreference supplies. For example, a new value of 22
		// shows as 22 followed by the oclock text.
		preference.setSummary((String) newEndTime + 
				activity.getString(R.string.oclock));
		
		SharedPreferences pref = activity.getSharedPreferences("com.taltania.lingshi.client1602659_preferences", 
            LocalSettingsActivity.MODE_PRIVATE);
		Editor edit = pref.edit();
		edit.putString("endtime", (String) newEndTime);
		edit.commit();
		// Returning true lets the preference keep the new value as well.
		return true;
	}
}
