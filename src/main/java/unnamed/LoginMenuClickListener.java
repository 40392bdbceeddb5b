/*
 * Menu button on the login title bar; each click toggles the activity's menuBar open or closed.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.LoginActivity;

final class LoginMenuClickListener implements View.OnClickListener {
  private LoginLayout layout;
  
  LoginMenuClickListener(LoginLayout l, LoginActivity activity) {
    this.layout = l;
  } 
  
  @Override
  public final void onClick(View v) {
    this.layout.activity.menuBar.toggle();
  }
}
