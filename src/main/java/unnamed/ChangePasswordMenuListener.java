/*
 * Opens or closes the change-password screen's menu bar each time the menu button is clicked,
 * through the layout's activity.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ChangePasswordActivity;

final class ChangePasswordMenuListener implements View.OnClickListener {
	private ChangePasswordLayout layout;

	ChangePasswordMenuListener(ChangePasswordLayout layout,
			ChangePasswordActivity activity) {
		this.layout = layout;
	}

	public final void onClick(View v) {
		this.layout.activity.menuBar.toggle();
	}
}
