package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.ActionActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

final class GroupTouchListener implements View.OnTouchListener {
	GroupTouchListener(ActionLayout outer, ActionActivity inner) {

	}

	/**
	 * Every touch refreshes the shared group. Returning false lets the touch continue to the
	 * view's other handlers.
	 */
	public final boolean onTouch(View v, MotionEvent event) {
		ContentActivityGroup.instance.refresh();
		return false;
	}
}
