/*
 * Touch handler on the standalone action form's content area that hides the activity's menu bar
 * and lets the touch go on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.ActionActivity;

final class LayoutTouchListener implements View.OnTouchListener {
	private ActionLayout layout;

	LayoutTouchListener(ActionLayout layout, ActionActivity acts) {
		this.layout = layout;

	}

	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
}
