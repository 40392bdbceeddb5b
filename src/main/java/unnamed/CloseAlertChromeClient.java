/*
 * Replaces the WebView's JavaScript alert with a dialog over the HtmlModeActivity that shows the
 * page's message under the prompt title. Its only button is a negative Close button, handled by a
 * CloseDialogClickListener that is given the alert's JsResult.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.taltania.lingshi.client1602659.HtmlModeActivity;
import com.taltania.lingshi.client1602659.R;

public final class CloseAlertChromeClient extends WebChromeClient {

	private HtmlModeActivity activity;

	public CloseAlertChromeClient(HtmlModeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
				.setTitle(R.string.prompt)
				.setMessage(message)
				.setNegativeButton(R.string.close,
						new CloseDialogClickListener(this, result));
		// The dialog can't be cancelled, so Back or a touch outside it won't dismiss it; only the
		// Close button closes it.
		alertDialog.setCancelable(false);
		alertDialog.create();
		alertDialog.show();
		// Returning true tells the WebView that the alert is handled here, so it doesn't show a
		// dialog of its own.
		return true;
	}
}
