package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Close button of an error or alert dialog. For the action form's load error it also closes the
 * form, since there is nothing to show; for a page's script alert it only dismisses the dialog.
 */
final class CloseDialogClickListener implements DialogInterface.OnClickListener {
	private Activity activity;

	CloseDialogClickListener(CloseAlertChromeClient client) {
	}

	CloseDialogClickListener(ErrorDialogRunnable3 runnable) {
		this.activity = runnable.owner.activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (this.activity != null)
			this.activity.finish();
	}
}
