/*
 * Touch handler on the shake screen's title bar that hides the menu bar and returns false, so the
 * touch is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CShakeActivity;

final class ShakeTitleTouchListener implements android.view.View.OnTouchListener {
	private ShakeLayout layout;

	ShakeTitleTouchListener(ShakeLayout l, CShakeActivity activity) {
		layout = l;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
}
