/*
 * Cancel button of the logout confirmation. It ignores its owner and does nothing, so the dialog
 * just closes.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpCancelListener implements DialogInterface.OnClickListener {
	NoOpCancelListener(LoginPromptClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}

}
