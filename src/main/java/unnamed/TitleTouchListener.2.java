package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CListActivity;

final class TitleTouchListener implements View.OnTouchListener {
	private CatalogLayout layout;

	TitleTouchListener(CatalogLayout layout, CListActivity activity) {
		this.layout = layout;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent e) {
		// Touching the title bar hides the menu; false lets the touch continue.
		this.layout.activity.menuBar.hide();
		return false;
	}
}
