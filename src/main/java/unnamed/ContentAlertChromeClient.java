package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.taltania.lingshi.client1602659.ContentShowActivity;
import com.taltania.lingshi.client1602659.R;

/**
 * 显示alert消息对话框
 *
 */
public final class ContentAlertChromeClient extends WebChromeClient {

	private ContentShowActivity activity;

	public ContentAlertChromeClient(ContentShowActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Returning true replaces the WebView's own alert. The dialog can only be closed by its Close
	 * button, whose listener confirms the result so the page's script goes on.
	 */
	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
				.setTitle(R.string.prompt)
				.setMessage(message)
				.setNegativeButton(R.string.close,
						new EmptyDialogClickListener(this, result));
		alertDialog.setCancelable(false);
		alertDialog.create();
		alertDialog.show();
		return true;
	}
}
