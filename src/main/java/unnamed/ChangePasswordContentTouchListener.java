/*
 * Hides the change-password screen's menu bar on any touch of the content, returning false so the
 * touched view still receives the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.ChangePasswordActivity;

final class ChangePasswordContentTouchListener implements View.OnTouchListener {
	private ChangePasswordLayout layout;

	ChangePasswordContentTouchListener(ChangePasswordLayout layout,
			ChangePasswordActivity activity) {
		this.layout = layout;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		this.layout.activity.menuBar.hide();
		return false;
	}
}
