/*
 * Touch handler on the action form's title bar that hides the menu bar and returns false so other
 * handlers still see the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.ActionActivity;

final class MenuTouchListener implements View.OnTouchListener {
	private ActionLayout layout;

	MenuTouchListener(ActionLayout layout, ActionActivity acts) {
		this.layout = layout;

	}

	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
}
