/*
 * Turns background push on or off when its checkbox preference changes. The PushType string
 * resource picks the mechanism: http uses CheckNewService, socket uses TuisongService, and any
 * other value starts or stops neither. The summary then shows on or off, and the choice is saved
 * under bgnotification in the default preferences file.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import cn.zhui.push.TuisongService;

import com.taltania.lingshi.client1602659.CheckNewService;
import com.taltania.lingshi.client1602659.LocalSettingsActivity;
import com.taltania.lingshi.client1602659.R;

/**
 * 是否在后台接收推送改变的监听器
 */
public final class PushToggleListener implements OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public PushToggleListener (LocalSettingsActivity activity , CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}
	// 是否启用后台消息推送改变时的事件
	@Override
	public final boolean onPreferenceChange(Preference bgNotificationPreference,
			Object newVal) {

		SharedPreferences pref = activity.getSharedPreferences("com.taltania.lingshi.client1602659_preferences", 
	            LocalSettingsActivity.MODE_PRIVATE);
		Editor edit = pref.edit();
		
		// newVal is the checkbox's new Boolean state, unboxed directly.
		if ((Boolean) newVal) {
        	// Both checks run, but PushType can equal only one of the two strings, so at most one
        	// service starts.
        	if (activity.getString(R.string.PushType).equals("http"))
			activity.startService(new Intent(activity, CheckNewService.class));
        	if (activity.getString(R.string.PushType).equals("socket"))
		        activity.startService(new Intent(activity, TuisongService.class));
			
			preference.setSummary(activity.getString(R.string.turnon));
			
			edit.putBoolean("bgnotification", true);
			edit.commit();
			
		} else {
			if (activity.getString(R.string.PushType).equals("http"))
				activity.stopService(new Intent(activity,CheckNewService.class));
			if (activity.getString(R.string.PushType).equals("socket"))
				activity.stopService(new Intent(activity,TuisongService.class));
			
			preference.setSummary(activity.getString(R.string.turnoff));
			
			edit.putBoolean("bgnotification", false);
			edit.commit();
		}
		// Returning true lets the checkbox take the new state.
		return true;
	}
}
