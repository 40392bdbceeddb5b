/*
 * Asks the user before acting on any WebView download. Pressing the confirm button hands the URL
 * to OpenUrlClickListener2, which opens it with an ACTION_VIEW intent; the cancel button uses
 * CancelClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.taltania.lingshi.client1602659.HtmlModeActivity;
import com.taltania.lingshi.client1602659.R;

public final class DownloadPromptListener implements DownloadListener {

	/**
	 * This field is package-visible so OpenUrlClickListener2 can start its intent from this
	 * activity.
	 */
	final HtmlModeActivity activity;

	public DownloadPromptListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// Only the URL is used; the user agent, disposition, MIME type and length are ignored.
		new AlertDialog.Builder(activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(R.string.warnstring3)
				.setPositiveButton(R.string.ensure,
						new OpenUrlClickListener2(this, url))
				.setNegativeButton(R.string.cancel, new CancelClickListener())
				.show();
	}
}
