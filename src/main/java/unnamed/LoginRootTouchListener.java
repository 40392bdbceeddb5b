/*
 * Hides the login screen's menuBar on any touch of the layout body; returning false leaves the
 * touch for normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.LoginActivity;

final class LoginRootTouchListener implements android.view.View.OnTouchListener {
  private LoginLayout layout;
  
  LoginRootTouchListener(LoginLayout l, LoginActivity activity) {
    this.layout = l;
  } 
  
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    this.layout.activity.menuBar.hide();
    return false;
  }
}
