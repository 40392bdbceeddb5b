/*
 * Hides the grid activity's menu bar when its title bar is touched, returning false so the touch
 * is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CListGridActivity;

final class TitleBarTouchListener implements View.OnTouchListener {
	private CListGridLayout layout;

	TitleBarTouchListener(CListGridLayout layout, CListGridActivity activity) {
		this.layout = layout;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		this.layout.activity.menuBar.hide();
		return false;
	}
}
