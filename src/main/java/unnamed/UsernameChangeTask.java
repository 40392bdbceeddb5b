/*
 * Changes the user name through a background request. It reads the password and new name from the
 * form, posts them to the passport UserNameEdit page and toasts the server's message. On success
 * it stores the new login string and name and closes the activity. Exceptions are shown as a toast
 * through UsernameErrorRunnable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltania.lingshi.client1602659.ChangeUsernameActivity;

import java.net.URLEncoder;

final class UsernameChangeTask implements Runnable 
{
	final UsernameSubmitListener listener;

	UsernameChangeTask(UsernameSubmitListener listener) 
	{
		this.listener = listener;
	}

	public final void run()
	{
		try 
		{
			String password = listener.passwordField.getText().toString();
			String newUsername = listener.usernameField.getText().toString();
			ChangeUsernameActivity activity = listener.owner.activity;
			String url = AppConfig.getServerUrl(activity, "") + "/passport/UserNameEdit." + AppConfig.pageExtension;
			// the password goes in the posted form, not in the URL
			String params = "PassWord=" + URLEncoder.encode(password) + "&NewUserName=" + URLEncoder.encode(newUsername) + AppConfig.getQuerySuffix(activity);
			HttpResult result = new HttpResult(NetworkHelper.requestJson(activity, url, params, 0, false)); 
			String message = result.status.message;
			// The server's message is toasted for success and failure alike, before the outcome is
			// checked.
			ChangeUsernameActivity.getHandler(listener.owner.activity).post(new UsernameToastRunnable(this, message));

			if (result.status.success) 
			{
				// store the new login string and user name
				AppConfig.loginString = result.loginStr;
				SharedPreferences sharedPreferences = listener.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("loginstr", result.loginStr);
				editor.putString("username", newUsername);
				editor.commit();
				// finish is called from this worker thread after the toast has been posted.
				listener.owner.activity.finish();
			}
		} 
		catch (Exception e) 
		{
			ChangeUsernameActivity.getHandler(listener.owner.activity).post(new UsernameErrorRunnable(this, e));
		}
	}
}
