/*
 * Replaces the WebView's default JavaScript alert with the app's own dialog, which shows the
 * page's message under the prompt title.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.main;

public final class MainWebChromeClient extends WebChromeClient {

    private main activity;

    public MainWebChromeClient(main activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onJsAlert(WebView webview, String url, String message, JsResult jsresult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.prompt).setMessage(message).setPositiveButton(R.string.ensure, new JsAlertOkClickListener(this, jsresult));
        // The dialog cannot be cancelled, so OK is the only way out and JsAlertOkClickListener
        // always confirms the JsResult; otherwise the page script could stay blocked on the alert.
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // Returning true tells the WebView the alert is handled here, so it does not show its own.
        return true;
    }
}
