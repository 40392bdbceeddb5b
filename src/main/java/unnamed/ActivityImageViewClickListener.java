/*
 * Dialog button handler that opens ImageViewerActivity from the stored activity and passes the
 * stored source id under the "SourceID" extra key.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.taltania.lingshi.client1602659.ImageViewerActivity;

public final class ActivityImageViewClickListener implements
		DialogInterface.OnClickListener {
	private Activity activity;
	private String sourceId;

	public ActivityImageViewClickListener(Activity a, String s) {
		activity = a;
		sourceId = s;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		// This is the same extra key that ContextImageViewClickListener uses, so both launch paths
		// hand the viewer the same data.
		intent.putExtra("SourceID", sourceId);
		activity.startActivity(intent);
	}

}
