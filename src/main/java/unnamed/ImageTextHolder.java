/*
 * Holds one image view and one title view; the MenuBarAdapter argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageTextHolder {
    ImageTextHolder(MenuBarAdapter menuBarAdapter) {
    }

    ImageView image;

    TextView title;
}
