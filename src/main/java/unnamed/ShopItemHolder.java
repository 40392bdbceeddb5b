/*
 * Caches a shop row's image, title, promotion price and original price views so GalleryListAdapter
 * can rebind a recycled row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ShopItemHolder {

    private ShopItemHolder(GalleryListAdapter galleryListAdapter) {
    }

    ShopItemHolder(GalleryListAdapter galleryListAdapter, byte unused) {
        this(galleryListAdapter);
    }

    ImageView image;

    TextView originalPrice;

    TextView price;

    TextView title;
}
