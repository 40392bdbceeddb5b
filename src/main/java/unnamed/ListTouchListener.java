package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CListActivity;

final class ListTouchListener implements View.OnTouchListener {
	private CatalogLayout layout;

	ListTouchListener(CatalogLayout layout, CListActivity activity) {
		this.layout = layout;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent e) {
		// Touching the list hides the menu; returning false keeps scrolling working.
		this.layout.activity.menuBar.hide();
		return false;
	}
}
