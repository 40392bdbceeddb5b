/*
 * Maps a tap on the account management list to the matching screen and starts it from the
 * AccountLayout's activity.
 */
package unnamed;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.taltania.lingshi.client1602659.ChangePasswordActivity;
import com.taltania.lingshi.client1602659.ChangeUsernameActivity;
import com.taltania.lingshi.client1602659.LoginActivity;
import com.taltania.lingshi.client1602659.ManageAccountActivity;
import com.taltania.lingshi.client1602659.UserInfoActivity;

/**
 * 账号管理界面点选某一项的监听器
 */
final class AccountItemClickListener implements OnItemClickListener {
  private AccountLayout layout;
  
  AccountItemClickListener(AccountLayout l, ManageAccountActivity activity) {
    this.layout = l;
  }
  
  @Override
  public final void onItemClick(AdapterView parent, android.view.View view, int position, long id) {
      Intent intent = new Intent();
      switch (position) {
      case 0: {
        intent.setClass(layout.activity, ChangeUsernameActivity.class);
        break;
      }
      case 1: {
        intent.setClass(layout.activity, ChangePasswordActivity.class);
        break;
      }
      case 2: {
        intent.setClass(layout.activity, LoginActivity.class);
        break;
      }
      case 3: {
        intent.setClass(layout.activity, UserInfoActivity.class);
        break;
      }

      }
      layout.activity.startActivity(intent);
  }
}
