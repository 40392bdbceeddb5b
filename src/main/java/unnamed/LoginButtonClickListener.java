/*
 * Reads the trimmed username and password from the login form. If both are non-empty, it sends
 * them on a new background thread through LoginRequestRunnable.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.taltania.lingshi.client1602659.LoginActivity;

final class LoginButtonClickListener implements View.OnClickListener {
  private EditText usernameField;
  private EditText passwordField;
  
  final LoginLayout layout;
  
  LoginButtonClickListener(LoginLayout l, LoginActivity act, EditText user, EditText psw) {
    this.layout = l;
    this.usernameField = user;
    this.passwordField = psw;
  }

  @Override
  public final void onClick(View v) {
    String username = this.usernameField.getText().toString().trim();
    String password = this.passwordField.getText().toString().trim();
    // A field that is empty after trimming, such as one holding only spaces, ends the click with
    // no message and no request.
    if ((username == null) || (password == null) ||
        (username.equals("")) || (password.equals(""))) {
      return;
    }

    // Runs off the main thread because the request does network I/O.
    new Thread(new LoginRequestRunnable(this, username, password)).start();
  }
}
