/*
 * Back button on the account management title bar; a click finishes the activity held by its
 * AccountLayout.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ManageAccountActivity;

final class AccountBackClickListener implements View.OnClickListener {
  private AccountLayout layout;
  
  AccountBackClickListener(AccountLayout l, ManageAccountActivity activity) {
    this.layout = l;
  } 
  
  @Override
  public final void onClick(android.view.View v) {
    this.layout.activity.finish();
  }
}
