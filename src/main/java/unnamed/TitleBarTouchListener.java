package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CListGridActivity;

final class TitleBarTouchListener implements View.OnTouchListener {
	private CListGridLayout layout;

	TitleBarTouchListener(CListGridLayout layout, CListGridActivity activity) {
		this.layout = layout;
	}

	/**
	 * Touching the title bar hides the menu; returning false leaves the touch unconsumed.
	 */
	public final boolean onTouch(View arg0, MotionEvent arg1) {
		this.layout.activity.menuBar.hide();
		return false;
	}
}
