/*
 * Hides the account screen's menuBar when the title bar is touched; returning false leaves the
 * touch for other handling.
 */
package unnamed;

import com.taltania.lingshi.client1602659.ManageAccountActivity;

final class AccountTitleTouchListener implements android.view.View.OnTouchListener {
  
  private AccountLayout layout;
  
  AccountTitleTouchListener(AccountLayout l, ManageAccountActivity activity) {
    this.layout = l;
  }

  @Override
  public final boolean onTouch(android.view.View v, android.view.MotionEvent event) {
    this.layout.activity.menuBar.hide();
    return false;
  }
}
