/*
 * Intercepts downloads started by the WebView and asks the user first with a warning dialog.
 * Confirming passes the URL to DownloadConfirmListener, and cancelling goes to
 * CancelClickListener. Only the URL is used; the user agent, disposition, MIME type and length are
 * ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.WebActivity;

final class DownloadPromptListener2 implements DownloadListener {
	final WebPageView owner;
	DownloadPromptListener2(WebPageView pageView, WebActivity activity)
	{
		owner = pageView;
	}

	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		(new AlertDialog.Builder(owner.activity)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(R.string.warnstring3)
				.setPositiveButton(R.string.ensure, new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.cancel,
						new CancelClickListener()).show();
	}
}
