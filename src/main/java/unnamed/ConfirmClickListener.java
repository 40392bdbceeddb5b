/*
 * Dialog button handler that confirms the JsResult it was built with, so the waiting page script
 * continues.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class ConfirmClickListener implements DialogInterface.OnClickListener {

	private JsResult result;

	/**
	 * The client argument isn't stored; only the result is kept.
	 */
	ConfirmClickListener(ConfirmAlertChromeClient alertChromeClient, JsResult result) {
		this.result = result;
	}

	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}

}
