/*
 * Hides the grid activity's menu bar whenever the grid is touched, returning false so scrolling
 * and item taps still happen.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CListGridActivity;

final class MenuHideTouchListener implements View.OnTouchListener {
	private CListGridLayout layout;

	MenuHideTouchListener(CListGridLayout layout, CListGridActivity activity) {
		this.layout = layout;
	}

	public final boolean onTouch(View arg0, MotionEvent arg1) {
		this.layout.activity.menuBar.hide();
		return false;
	}
}
