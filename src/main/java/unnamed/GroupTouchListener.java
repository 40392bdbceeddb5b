package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.ActionActivity;
import com.taltania.lingshi.client1602659.CListActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

final class GroupTouchListener implements View.OnTouchListener {
	GroupTouchListener(ActionLayout outer, ActionActivity inner) {

	}

	GroupTouchListener(CatalogLayout layout, CListActivity activity) {
	}

	/**
	 * Every touch hides the outer group's menu. Returning false lets the touch continue to the
	 * view's other handlers.
	 */
	public final boolean onTouch(View v, MotionEvent event) {
		ContentActivityGroup.menuBar.hide();
		return false;
	}
}
