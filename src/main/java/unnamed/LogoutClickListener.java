/*
 * Confirm button that clears the stored login. It blanks AppConfig.loginString and the loginstr,
 * username and password entries in the "login" preferences, sets result code 1, resets TSID and
 * haveSend through PrefsEditor, then finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutClickListener implements DialogInterface.OnClickListener {
	private LoginPromptClickListener owner;

	LogoutClickListener(LoginPromptClickListener l) {
		owner = l;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppConfig.loginString = "";
		SharedPreferences userInfo = owner.holder.activity
				.getSharedPreferences("login", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = userInfo.edit();
		editor.putString("loginstr", "");
		editor.putString("username", "");
		editor.putString("password", "");
		// commit writes synchronously, so the blanked values are stored before finish runs.
		editor.commit();
		// setResult has to come before finish for the caller to receive code 1.
		owner.holder.activity.setResult(1);

		SharedPreferences sharePreferences = owner.holder.activity
				.getBaseContext().getSharedPreferences(
						"com.taltania.lingshi.client1602659_preferences", Activity.MODE_PRIVATE);
		PrefsEditor edit = new PrefsEditor(sharePreferences);
		edit.putString("TSID", "");
		edit.putBoolean("haveSend", false);

		owner.holder.activity.finish();
	}

}
