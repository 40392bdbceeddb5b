/*
 * Sends a password change to the server on a worker thread and reports the outcome back on the UI
 * thread. Whenever a reply is read, the server's message is toasted, whether or not it reports
 * success. A success also blanks the saved login password and closes the screen. Any exception is
 * toasted instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltania.lingshi.client1602659.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements Runnable {
	
	final PasswordSubmitListener submit;
	
	PasswordChangeTask(PasswordSubmitListener submit) {
		this.submit = submit;
	}

	public final void run() {
		try {
			String oldPassword = this.submit.oldPassword.getText().toString();
			String newPassword = this.submit.newPassword.getText().toString();
			ChangePasswordActivity activity = this.submit.layout.activity;
			
			// Both passwords are URL-encoded into the posted form, not the URL, with the user
			// parameters appended after them.
			String url = AppConfig.getServerUrl(activity, "")
					+ "/passport/UserPswEdit."
					+ AppConfig.pageExtension;
			String params = "OldPassWord=" + URLEncoder.encode(oldPassword)
					+ "&NewPassWord=" + URLEncoder.encode(newPassword)
					+ AppConfig.getQuerySuffix(activity);
			
			// The reply is wrapped in HttpResponse2, whose result holds both the message shown to
			// the user and the success flag checked below.
			HttpResponse2 json = new HttpResponse2(NetworkHelper.requestJson(activity, url, params, 0, false));
			String message = json.result.message;
			
			ChangePasswordActivity.getHandler(this.submit.layout.activity).post(new SuccessToastTask(this, message));
			
			if (json.result.success) {
				// Forget the stored password after a successful change
				SharedPreferences.Editor editor = this.submit.layout.activity.getSharedPreferences(
						"login", Context.MODE_PRIVATE).edit();
				editor.putString("password", "");
				// commit writes synchronously, which is acceptable here because this runs off the
				// UI thread.
				editor.commit();
				
				this.submit.layout.activity.finish();
			}
		} catch (Exception e) {
			ChangePasswordActivity.getHandler(this.submit.layout.activity).post(new ErrorToastTask(this, e));
		}
	}
}
