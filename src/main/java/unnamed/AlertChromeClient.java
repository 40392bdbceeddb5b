/*
 * Replaces the WebView's JavaScript alert with a native dialog titled with R.string.prompt that
 * shows the alert message. The dialog has a single close button, whose handler receives the
 * JsResult.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.WebActivity;

public final class AlertChromeClient extends WebChromeClient {
	private WebActivity activity;

	public AlertChromeClient(WebActivity a) {
		activity = a;
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setTitle(R.string.prompt).setMessage(message)
				.setNegativeButton(R.string.close, new AlertConfirmListener(this, result));
		// The dialog is not cancelable, so the back key can't dismiss it without going through the
		// close button's handler.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// Returning true tells WebView that the alert is handled here, so its default dialog is
		// not shown.
		return true;
	}
}
