package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CListActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

final class GroupTouchListener implements View.OnTouchListener {

	GroupTouchListener(CatalogLayout layout, CListActivity activity) {
	}

	@Override
	public final boolean onTouch(View view, MotionEvent e) {
		// Hides the outer group's menu; returning false still lets the list handle the touch.
		ContentActivityGroup.current.hide();
		return false;
	}
}
