/*
 * Dialog button handler that confirms a pending JavaScript alert result. Either chrome client can
 * create it, and the client argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class AlertConfirmListener implements DialogInterface.OnClickListener{
	private JsResult result;
	AlertConfirmListener(AlertChromeClient2 client, JsResult jsResult) {
		result = jsResult;
	}

	AlertConfirmListener(AlertChromeClient client, JsResult jsResult) {
		result = jsResult;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
