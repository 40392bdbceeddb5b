/*
 * Handles a change to the background check interval. It shows the matching entry label as the
 * summary and saves the raw value under interval. When PushType is http, it also restarts
 * CheckNewService.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import com.taltania.lingshi.client1602659.CheckNewService;
import com.taltania.lingshi.client1602659.LocalSettingsActivity;
import com.taltania.lingshi.client1602659.R;

/**
 * 后台检查间隔的改变监听器
 */
public final class IntervalChangeListener  implements OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public IntervalChangeListener (LocalSettingsActivity activity , ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	// 修改间隔时的响应事件
	public final boolean onPreferenceChange(Preference intervalPreference,
			Object newVal) {
		// 设置Item显示的值
		int index;
		// Searches only the first three intervalValues for the new value. The entry at the same
		// index in intervalEntries becomes the summary; for example, a match at index 1 shows
		// intervalEntries[1].
		for (index = 0; index < 3;) {
			if (activity.intervalValues[index].equals(newVal))
				break;
			index++;
		}
		preference.setSummary(activity.intervalEntries[index]);
				
		SharedPreferences pref = activity.getSharedPreferences("com.taltania.lingshi.client1602659_preferences", 
		            LocalSettingsActivity.MODE_PRIVATE);
		Editor edit = pref.edit();
		
		edit.putString("interval", (String) newVal);
		edit.commit();
		
        // Stopping and then starting begins the service afresh after the new interval is
        // committed. With any other push type, no service is touched.
        if (activity.getString(R.string.PushType).equals("http")){
			            // 重新启动后台服务
						activity.stopService(new Intent(activity,
			                CheckNewService.class));
		            	activity.startService(new Intent(activity,
			                CheckNewService.class));
		}
		// Returning true lets the list preference keep the selected value.
		return true;
	}
}
