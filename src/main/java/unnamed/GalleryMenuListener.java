/*
 * Menu button handler for the gallery layout; each click calls toggle on the gallery activity's
 * menu bar.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListGalleryActivity;

final class GalleryMenuListener implements View.OnClickListener {
	private GalleryLayout owner;

	GalleryMenuListener(GalleryLayout galleryLayout, CListGalleryActivity activity) {
		owner = galleryLayout;
	}

	public final void onClick(View v) {
		owner.activity.menuBar.toggle();
	}
}
