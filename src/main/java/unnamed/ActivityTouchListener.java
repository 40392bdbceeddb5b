/*
 * Touch listener that hides the shared menu bar of ContentActivityGroup on any touch, then returns
 * false so the touched view still handles the gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.PersonDetailPageActivity;

final class ActivityTouchListener implements View.OnTouchListener {
	ActivityTouchListener(PersonDetailView view, PersonDetailPageActivity activity) {
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		ContentActivityGroup.menuBar.hide();
		return false;
	}
}
