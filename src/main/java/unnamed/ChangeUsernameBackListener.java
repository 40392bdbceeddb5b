/*
 * Handles the back button on the change-username screen by finishing the activity reached through
 * the layout given at construction.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ChangeUsernameActivity;

final class ChangeUsernameBackListener implements View.OnClickListener {
	private ChangeUsernameLayout layout;

	ChangeUsernameBackListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity) {
		this.layout = layout;
	}

	public final void onClick(View v) {
		this.layout.activity.finish();
	}
}
