/*
 * Back button handler for the gallery layout; a click finishes the gallery activity and so closes
 * the screen.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListGalleryActivity;

final class GalleryBackListener implements View.OnClickListener {
	private GalleryLayout owner;

	GalleryBackListener(GalleryLayout galleryLayout, CListGalleryActivity activity) {
		owner = galleryLayout;
	}

	public final void onClick(View v) {
		owner.activity.finish();
	}
}
