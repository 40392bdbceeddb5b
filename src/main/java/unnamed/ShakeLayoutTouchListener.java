/*
 * Touch handler on the shake layout that hides the menu bar on any touch and returns false, so the
 * event still goes on to other handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CShakeActivity;

final class ShakeLayoutTouchListener implements View.OnTouchListener {
	private ShakeLayout layout;

	ShakeLayoutTouchListener(ShakeLayout l, CShakeActivity activity) {
		layout = l;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
}
