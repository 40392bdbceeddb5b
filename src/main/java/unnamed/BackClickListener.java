package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ActionActivity;

/**
 * Back button handler for standalone mode. It closes the host activity.
 */
final class BackClickListener implements View.OnClickListener {
	private ActionLayout layout;

	BackClickListener(ActionLayout layout, ActionActivity acts) {
		this.layout = layout;

	}

	public final void onClick(View v) {
		layout.activity.finish();
	}
}
