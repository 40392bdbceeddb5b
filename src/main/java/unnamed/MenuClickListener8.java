/*
 * Opens or closes the activity's menu bar on each click of the menu button, reaching the activity
 * through the owning UserInfoLayout.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.UserInfoActivity;

final class MenuClickListener8 implements View.OnClickListener {
	private UserInfoLayout owner;

    MenuClickListener8(UserInfoLayout owner,UserInfoActivity userInfoActivity) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        owner.activity.menuBar.toggle();
    }
}
