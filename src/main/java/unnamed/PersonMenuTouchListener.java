/*
 * Hides the menu bar of the PersonDetailView's activity on any touch reaching the view. Returning
 * false leaves the event for the view's other handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.PersonDetailPageActivity;

final class PersonMenuTouchListener implements View.OnTouchListener{

	private PersonDetailView controller;
	PersonMenuTouchListener(PersonDetailView controller, PersonDetailPageActivity activity) {
		this.controller = controller;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		controller.activity.menuBar.hide();
		return false;
	}
}
