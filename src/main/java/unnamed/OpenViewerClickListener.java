/*
 * Opens the full image viewer for the current source ID, passed in the "SourceID" extra. It then
 * finishes this dialog activity, so going back from the viewer doesn't return to the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taltania.lingshi.client1602659.ImageViewDialogActivity;
import com.taltania.lingshi.client1602659.ImageViewerActivity;

public final class OpenViewerClickListener implements View.OnClickListener {
	private ImageViewDialogActivity activity;

	public OpenViewerClickListener(ImageViewDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(intent);
		activity.finish();
	}
}
