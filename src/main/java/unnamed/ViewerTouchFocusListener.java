/*
 * Hides the viewer's menu bar on every touch event. On ACTION_DOWN and ACTION_UP it also requests
 * focus for the touched view if it doesn't hold it; returning false lets the view handle the touch
 * as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.ImageViewerActivity;

public final class ViewerTouchFocusListener implements View.OnTouchListener {
	private ImageViewerActivity activity;

	public ViewerTouchFocusListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.menuBar.hide();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		return false;
	}

}
