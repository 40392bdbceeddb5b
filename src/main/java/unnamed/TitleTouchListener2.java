/*
 * Hides the activity's menu bar when the title bar is touched, and returns false so the title
 * bar's other touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.UserInfoActivity;

final class TitleTouchListener2 implements View.OnTouchListener {

	private UserInfoLayout owner;

	TitleTouchListener2(UserInfoLayout owner, UserInfoActivity activity) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.owner.activity.menuBar.hide();
		return false;
	}
}
