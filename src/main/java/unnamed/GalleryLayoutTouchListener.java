/*
 * Inner-mode gallery touch listener that hides the menu bar held statically by
 * ContentActivityGroup. Its constructor arguments are unused, and the touch is never consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CListGalleryActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

final class GalleryLayoutTouchListener implements View.OnTouchListener {
	GalleryLayoutTouchListener(GalleryLayout galleryLayout,
			CListGalleryActivity activity) {
	}

	public final boolean onTouch(View v, MotionEvent e) {
		ContentActivityGroup.menuBar.hide();
		return false;
	}
	
}
