/*
 * Positive button of the first-run dialog: opens LoginActivity from the startup activity for a
 * result, with request code 1, the same code the register button uses.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.taltania.lingshi.client1602659.LoginActivity;

final class LoginClickListener2 implements DialogInterface.OnClickListener {
	private FirstRunDialog dialog;

	LoginClickListener2(FirstRunDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		Intent login = new Intent();
		login.setClass(this.dialog.owner.activity, LoginActivity.class);
		this.dialog.owner.activity.startActivityForResult(login, 1);
	}
}
