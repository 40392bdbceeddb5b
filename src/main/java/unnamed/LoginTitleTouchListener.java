/*
 * Hides the login screen's menuBar when the title bar is touched; returning false lets the touch
 * pass on to other handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.LoginActivity;

final class LoginTitleTouchListener implements android.view.View.OnTouchListener {
  private LoginLayout layout;
  
  LoginTitleTouchListener(LoginLayout l, LoginActivity activity) {
    this.layout = l;
  } 
  
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    this.layout.activity.menuBar.hide();
    return false;
  }
}
