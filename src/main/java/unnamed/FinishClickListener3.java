/*
 * Closes the image viewer activity when the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ImageViewerActivity;

public final class FinishClickListener3 implements View.OnClickListener {

	private ImageViewerActivity activity;

	public FinishClickListener3(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
