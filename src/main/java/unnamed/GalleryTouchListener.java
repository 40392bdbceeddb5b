/*
 * Hides the album activity's own menu bar on each gallery touch; returning false leaves the event
 * unconsumed, so the gallery still receives it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.AlbumActivity;

final class GalleryTouchListener implements View.OnTouchListener {
	private AlbumLayout albumlayout;

	GalleryTouchListener(AlbumLayout albumlayout, AlbumActivity paramActivity) {
		this.albumlayout = albumlayout;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		albumlayout.activity.menuBar.hide();

		return false;
	}
}
