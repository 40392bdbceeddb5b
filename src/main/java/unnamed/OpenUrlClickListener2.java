/*
 * Confirm handler for the download prompt. It opens the download URL with an ACTION_VIEW intent,
 * so whichever installed app handles that URI takes over; if no app does, startActivity throws
 * ActivityNotFoundException.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUrlClickListener2 implements DialogInterface.OnClickListener {

	private String url;
	private DownloadPromptListener owner;

	OpenUrlClickListener2(DownloadPromptListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		owner.activity.startActivity(intent);
	}
}
