/*
 * Handles the vibration checkbox for background push. It sets the summary to the on or off string
 * and saves the new Boolean under vibrate in the app's default preferences file.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import com.taltania.lingshi.client1602659.LocalSettingsActivity;
import com.taltania.lingshi.client1602659.R;

/**
 * 后台推送是否使用震动改变的监听器
 */
public final class VibrateToggleListener  implements OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public VibrateToggleListener (LocalSettingsActivity activity , CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference vibratePreference,
			Object newVal) {
		// newVal is the checkbox's new Boolean: checked shows the turnon string, unchecked shows
		// the turnoff string.
		preference.setSummary(((Boolean) newVal) ? 
						activity.getString(R.string.turnon):activity.getString(R.string.turnoff));
		
		SharedPreferences pref = activity.getSharedPreferences("com.taltania.lingshi.client1602659_preferences", 
                LocalSettingsActivity.MODE_PRIVATE);
		Editor edit = pref.edit();
		edit.putBoolean("vibrate", (Boolean) newVal);
		edit.commit();
		// Returning true lets the checkbox apply the change.
		return true;
	}
}
