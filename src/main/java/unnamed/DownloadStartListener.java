/*
 * Intercepts downloads from the web view. It asks the user to confirm and, if they confirm, passes
 * the URL to OpenUrlClickListener to open outside the web view. Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.taltania.lingshi.client1602659.ContentShowActivity;
import com.taltania.lingshi.client1602659.R;

final class DownloadStartListener implements DownloadListener{
	final ContentPageLayout cpLayout;

	DownloadStartListener(ContentPageLayout cpLayout, ContentShowActivity activity) {
		this.cpLayout = cpLayout;
	}
	
	@Override
	public final void onDownloadStart(String url, String userAgent,
            String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(cpLayout.activity)
		.setIcon(R.drawable.icon32x32)
		.setTitle(R.string.prompt)
		.setMessage(cpLayout.activity.getString(R.string.warnstring3))
		.setPositiveButton(R.string.ensure, new OpenUrlClickListener(this, url)) 
		.setNegativeButton(R.string.cancel, new CancelClickListener()) 
		.show();
	}
	
	

}
