/*
 * Back button on the login title bar; a click finishes the login activity without setting a
 * result.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.LoginActivity;

final class LoginBackClickListener implements View.OnClickListener {
  private LoginLayout layout;
  
  LoginBackClickListener(LoginLayout l, LoginActivity activity) {
    this.layout = l;
  }

  @Override
  public final void onClick(android.view.View v) {
    this.layout.activity.finish();
  }
}
