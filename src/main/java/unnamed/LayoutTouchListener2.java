/*
 * Hides the activity's menu bar whenever the user-info layout is touched, and returns false so the
 * touch is not consumed and normal view handling continues.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.UserInfoActivity;

final class LayoutTouchListener2 implements View.OnTouchListener{
	private UserInfoLayout owner;

    LayoutTouchListener2(UserInfoLayout owner,UserInfoActivity userInfoActivity) {
        this.owner = owner;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        owner.activity.menuBar.hide();
        return false;
    }
}
