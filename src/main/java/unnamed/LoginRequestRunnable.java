/*
 * Sends the login request on a background thread by posting the username and password to the
 * server's login page. On success it stores the returned login string in AppConfig and in the
 * login preferences, then finishes the login activity with RESULT_OK. Any failure is shown as a
 * toast posted to the activity's handler, because toasts must be made on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences.Editor;

import com.taltania.lingshi.client1602659.LoginActivity;

import java.net.URLEncoder;

final class LoginRequestRunnable implements Runnable {
  final LoginButtonClickListener host;
  private String username;
  private String password;

  LoginRequestRunnable(LoginButtonClickListener listener, String username,
      String password) {
    this.host = listener;
    this.username = username;
    this.password = password;    
  }

  @Override  
  public final void run() {
    try {
      // 应用的登录地址
      LoginActivity activity = host.layout.activity;
      String url = AppConfig.getServerUrl(activity, "")
          + "/passport/UserLogin." + AppConfig.pageExtension;
      // 用户名和密码放在POST正文中，不进URL
      String params = "u=" + URLEncoder.encode(username) 
          + "&p=" + URLEncoder.encode(password) 
          + AppConfig.getQuerySuffix(activity);
      // Any exception from building the request, the network call or parsing the result goes to
      // the catch and shows as an error toast.
      HttpResult httpResult = new HttpResult
          (NetworkHelper.requestJson(activity, url, params, 0, false));
      if (httpResult.status.success) {
        // 登录成功，获得返回的登录串
        AppConfig.loginString = httpResult.loginStr;
        // 保存信息到配置文件
        Editor edit = host.layout.activity.getSharedPreferences("login",
            Activity.MODE_PRIVATE).edit();
        // AboutDialogClickListener later reads the saved username back. Only the login string and
        // username are kept; the password entry is overwritten.
        edit.putString("loginstr", httpResult.loginStr);
        edit.putString("username", username);
        edit.putString("password", "");
        edit.commit();
        // RESULT_OK tells the activity that started login that it succeeded.
        host.layout.activity.setResult(Activity.RESULT_OK);
        host.layout.activity.finish();
      } else {
        // 无法登录，提示原因
        LoginActivity.getHandler(host.layout.activity)
            .post(new LoginResultToastRunnable(this, httpResult));
      }
    } catch (Exception e) {
      LoginActivity.getHandler(host.layout.activity)
          .post(new LoginErrorToastRunnable(this, e));
    }
  }
}
