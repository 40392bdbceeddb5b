package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	private JsResult result;

	EmptyDialogClickListener(ContentAlertChromeClient alertChromeClient, JsResult result) {
		this.result = result;
	}

	/**
	 * The dialog closes itself after the click; confirming the result lets the page's script go on.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
