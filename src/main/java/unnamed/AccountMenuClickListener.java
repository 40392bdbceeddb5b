/*
 * Menu button on the account screen's title bar; each click toggles the activity's menuBar open or
 * closed.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ManageAccountActivity;

final class AccountMenuClickListener implements View.OnClickListener {
  private AccountLayout layout;
  
  AccountMenuClickListener(AccountLayout l, ManageAccountActivity activity) {
    this.layout = l;
  }

  @Override
  public final void onClick(android.view.View v) {
    this.layout.activity.menuBar.toggle();
  }
}
