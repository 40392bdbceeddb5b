/*
 * Click handler that toggles the menu bar of the activity held by the given PersonDetailView. The
 * activity argument is unused.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.PersonDetailPageActivity;

final class PersonMenuClickListener implements View.OnClickListener{

	private PersonDetailView controller;
	PersonMenuClickListener(PersonDetailView controller, PersonDetailPageActivity activity) {
		this.controller = controller;
	}

	public final void onClick(View v) {
		controller.activity.menuBar.toggle();
	}
}
