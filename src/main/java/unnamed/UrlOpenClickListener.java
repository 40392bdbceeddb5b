/*
 * Dialog button handler that hands the stored url to the system as an ACTION_VIEW intent.
 * Whichever installed app handles that URI opens it, launched from the given activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class UrlOpenClickListener implements
		DialogInterface.OnClickListener {
	private String url;
	private Activity activity;

	public UrlOpenClickListener(String url, Activity a) {
		this.url = url;
		activity = a;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri
				.parse(url));
		activity.startActivity(viewIntent);
	}

}
