/*
 * Starts a password change when the confirm control is clicked, keeping the layout and both
 * password fields for the worker task to read. Each click starts a separate thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.taltania.lingshi.client1602659.ChangePasswordActivity;

final class PasswordSubmitListener implements View.OnClickListener {
	final ChangePasswordLayout layout;
	final EditText oldPassword;
	final EditText newPassword;
	
	PasswordSubmitListener(ChangePasswordLayout layout,
			ChangePasswordActivity activity, EditText oldPassword, EditText newPassword) {		
		this.layout = layout;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}

	public final void onClick(View v) {
		new Thread(new PasswordChangeTask(this)).start();
	}
}
