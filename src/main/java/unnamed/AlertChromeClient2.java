/*
 * Shows a JavaScript alert() from the page's WebView as a native dialog titled with the prompt
 * string, and confirms the script's pending result when the user taps its only button.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.WebActivity;

final class AlertChromeClient2 extends WebChromeClient {
	private WebPageView owner;
	AlertChromeClient2(WebPageView pageView, WebActivity activity)
	{
		owner = pageView;
	}

	public final boolean onJsAlert(WebView webview, String url, String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity).setTitle(R.string.prompt).setMessage(message).setPositiveButton(R.string.ensure, new AlertConfirmListener(this, result));
		// The dialog is not cancelable, so the button, which calls confirm(), is the only way to
		// close it and release the waiting script.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// Returning true tells the WebView that the alert is handled here.
		return true;
	}
}
