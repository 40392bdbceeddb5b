/*
 * Hides the viewer's menu bar on every touch event. It then returns false so the touched view
 * still processes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.ImageViewerActivity;

public final class ViewerTouchListener implements View.OnTouchListener {

	private ImageViewerActivity activity;

	public ViewerTouchListener(ImageViewerActivity activity) {
		this.activity =activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.menuBar.hide();
		return false;
	}
}
