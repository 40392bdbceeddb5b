/*
 * Caches a photo row's image, title and comment views so GalleryListAdapter can rebind a recycled
 * row without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class PhotoItemHolder {

    private PhotoItemHolder(GalleryListAdapter galleryListAdapter) {
    }

    PhotoItemHolder(GalleryListAdapter galleryListAdapter, byte unused) {
        this(galleryListAdapter);
    }

    TextView comment;
    ImageView image;
    TextView title;
}
