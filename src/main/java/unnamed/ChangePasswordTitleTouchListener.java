/*
 * Hides the change-password screen's menu bar when the title bar is touched; returning false
 * leaves the touch to be handled as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.ChangePasswordActivity;

final class ChangePasswordTitleTouchListener implements View.OnTouchListener {
	private ChangePasswordLayout layout;

	ChangePasswordTitleTouchListener(ChangePasswordLayout layout,
			ChangePasswordActivity activity) {
		this.layout = layout;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		this.layout.activity.menuBar.hide();
		return false;
	}
}
