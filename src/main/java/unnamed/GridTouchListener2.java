package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CListGridActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

final class GridTouchListener2 implements View.OnTouchListener {
	GridTouchListener2(CListGridLayout layout, CListGridActivity activity) {
	}

	/**
	 * Any grid touch hides the content group's menu; returning false lets the grid still handle
	 * the touch.
	 */
	public final boolean onTouch(View v, MotionEvent event) {
		ContentActivityGroup.menuBar.hide();
		return false;
	}
}
