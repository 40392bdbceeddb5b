/*
 * Dialog button handler built one of two ways: with a JsResult to confirm, or with the activity
 * taken from an ErrorDialogRunnable3's owner to finish.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Close button of an error or alert dialog. For the action form's load error it also closes the
 * form, since there is nothing to show; for a page's script alert it confirms the result so the
 * script goes on.
 */
final class CloseDialogClickListener implements DialogInterface.OnClickListener {
	private Activity activity;
	private JsResult result;

	CloseDialogClickListener(CloseAlertChromeClient client, JsResult result) {
		this.result = result;
	}

	CloseDialogClickListener(ErrorDialogRunnable3 runnable) {
		this.activity = runnable.owner.activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Each constructor sets only one of the two fields, so only one of these branches runs
		// after the dismiss.
		if (this.result != null)
			this.result.confirm();
		if (this.activity != null)
			this.activity.finish();
	}
}
