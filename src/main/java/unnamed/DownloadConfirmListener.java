/*
 * When the user confirms, hands the download URL to the system as an ACTION_VIEW intent, started
 * from the page's activity reached through the prompting listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private DownloadPromptListener2 owner;
	private String url;
	DownloadConfirmListener(DownloadPromptListener2 listener, String downloadUrl)
	{
		owner = listener;
		url = downloadUrl;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		owner.owner.activity.startActivity(intent);
	}
}
