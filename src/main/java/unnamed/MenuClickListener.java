package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ActionActivity;

/**
 * Menu button handler. Each click flips the menu bar between shown and hidden.
 */
final class MenuClickListener implements View.OnClickListener {
	private ActionLayout layout;

	MenuClickListener(ActionLayout layout, ActionActivity acts) {
		this.layout = layout;

	}

	public final void onClick(View v) {
		layout.activity.menuBar.toggle();
	}
}
