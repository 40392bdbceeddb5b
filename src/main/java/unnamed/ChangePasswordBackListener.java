/*
 * Handles the back button on the change-password screen by finishing the activity held by the
 * layout passed in.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ChangePasswordActivity;

final class ChangePasswordBackListener implements View.OnClickListener {
	private ChangePasswordLayout layout;

	ChangePasswordBackListener(ChangePasswordLayout layout,
			ChangePasswordActivity activity) {
		this.layout = layout;
	}

	public final void onClick(View v) {
		this.layout.activity.finish();
	}
}
