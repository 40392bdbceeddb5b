/*
 * Touch listener set on the gallery outside inner mode. It hides the gallery activity's menu bar
 * and returns false, so gallery swipes and clicks still work.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CListGalleryActivity;

final class GalleryHideMenuTouchListener implements View.OnTouchListener {
	private GalleryLayout owner;

	GalleryHideMenuTouchListener(GalleryLayout galleryLayout, CListGalleryActivity activity) {
		owner = galleryLayout;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		owner.activity.menuBar.hide();
		return false;
	}
}
