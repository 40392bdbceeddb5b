/*
 * Wraps one SharedPreferences object, reading absent keys as false or "".
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Reads and writes one preferences file, each write committed at once.
 */
public final class PrefsEditor {
	private final SharedPreferences preferences;

	public PrefsEditor(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public boolean getBoolean(String key) {
		return preferences.getBoolean(key, false);
	}

	public String getString(String key) {
		return preferences.getString(key, "");
	}

	public void putBoolean(String key, boolean value) {
		// commit blocks the calling thread until the write is stored, unlike apply; its boolean
		// result is ignored here.
		preferences.edit().putBoolean(key, value).commit();
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}
}
