package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ImageViewerActivity;

public final class ViewerButtonClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public ViewerButtonClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shows the menu bar; ViewerTouchListener and ViewerTouchFocusListener hide it again.
	 */
	@Override
	public final void onClick(View v) {
		activity.menuBar.show();

	}
}
