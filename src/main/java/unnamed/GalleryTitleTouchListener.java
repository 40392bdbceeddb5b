/*
 * Touch listener for the gallery title bar that hides the gallery activity's menu bar. It returns
 * false, leaving the touch for the title bar's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CListGalleryActivity;

final class GalleryTitleTouchListener implements View.OnTouchListener {
	private GalleryLayout owner;

	GalleryTitleTouchListener(GalleryLayout galleryLayout, CListGalleryActivity activity) {
		owner = galleryLayout;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		owner.activity.menuBar.hide();
		return false;
	}
}
