/*
 * Neutral button of the first-run dialog: opens RegActivity from the startup activity for a
 * result, with request code 1, the same code the login button uses.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.taltania.lingshi.client1602659.RegActivity;

final class RegisterClickListener2 implements DialogInterface.OnClickListener {
	private FirstRunDialog dialog;

	RegisterClickListener2(FirstRunDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		Intent intent = new Intent();
		intent.setClass(this.dialog.owner.activity, RegActivity.class);
		this.dialog.owner.activity.startActivityForResult(intent, 1);
	}
}
