/*
 * When the download dialog is confirmed, builds an ACTION_VIEW intent for the URL and starts it
 * from the content activity, so the system picks an app to open it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUrlClickListener implements DialogInterface.OnClickListener {
	private DownloadStartListener downloadListener;
	private String url;
	
	OpenUrlClickListener(DownloadStartListener downloadListener, String url) {
		this.downloadListener = downloadListener;
		this.url = url;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		downloadListener.cpLayout.activity.startActivity(intent);
	}
}
