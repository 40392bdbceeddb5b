/*
 * Runs the registration request off the UI thread. It builds form parameters from the entered
 * fields and sends them to the server's UserReg page through NetworkHelper.requestJson. On
 * success, the returned login string is stored in AppConfig and in the private "login"
 * preferences, and the activity is closed with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import com.taltania.lingshi.client1602659.RegActivity;

import java.net.URLEncoder;

final class RegRequestRunnable implements Runnable {
	
	private RegSubmitListener submit;
	private String username, password, phone, mail;
	
	RegRequestRunnable(final RegSubmitListener submit, final String username, final String password, final String phone, final String mail){
		this.submit = submit;
		this.username = username;
		this.password = password;
		this.phone = phone;
		this.mail = mail;
	}

	public final void run() {
		try {
			RegActivity activity = submit.view.activity;
			//参数：UserName、PassWord、UserPhone、UserEmail
			//UserPhone、UserEmail可选
			String urlStr = AppConfig.getServerUrl(activity, "") + "/passport/UserReg." + AppConfig.pageExtension;
			// 表单放在POST正文中，密码不进URL
			String params = "UserName=" + URLEncoder.encode(username) + "&PassWord=" + URLEncoder.encode(password) + AppConfig.getQuerySuffix(activity);
			
			// Optional fields are appended only when non-empty; for example, a blank mail adds no
			// UserEmail parameter at all.
			if(phone!=null && !phone.equals(""))
				params+= "&UserPhone=" + URLEncoder.encode(phone);
			
			if(mail!=null && !mail.equals(""))
				params+= "&UserEmail=" + URLEncoder.encode(mail);
            
			HttpResult result = new HttpResult(NetworkHelper.requestJson(activity, urlStr, params, 0, false));
			// On failure nothing is changed and the activity stays open.
			if(result.status.success){
				AppConfig.loginString = result.loginStr;
				SharedPreferences.Editor editor = activity.getSharedPreferences("login", Activity.MODE_PRIVATE).edit();
				editor.putString("loginstr", result.loginStr);
				editor.putString("username", username);
				// The password is saved as an empty string, so only the login string and user name
				// persist.
				editor.putString("password", "");
				editor.commit();
				
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		} catch (Exception e) {
			// Any exception, network errors included, is only printed.
			e.printStackTrace();
		}
	}
}
