/*
 * Shows page alerts in a dialog that can't be cancelled and has a single positive button. Its
 * ConfirmClickListener confirms the JsResult when the button is pressed, which lets the page's
 * script continue.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.taltania.lingshi.client1602659.HtmlModeActivity;
import com.taltania.lingshi.client1602659.R;

public final class ConfirmAlertChromeClient extends WebChromeClient {

	private HtmlModeActivity activity;

	public ConfirmAlertChromeClient(HtmlModeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
				.setTitle(R.string.prompt)
				.setMessage(message)
				.setPositiveButton(R.string.ensure,
						new ConfirmClickListener(this, result));
		// Only the button's listener confirms the result, so letting Back dismiss the dialog would
		// leave the JsResult unanswered.
		alertDialog.setCancelable(false);
		alertDialog.create();
		alertDialog.show();
		// Returning true keeps the WebView from showing its own alert.
		return true;
	}
}
