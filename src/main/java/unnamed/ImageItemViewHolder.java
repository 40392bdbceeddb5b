/*
 * Holds the icon and label views of one MenuAdapter list row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageItemViewHolder {
	ImageView icon;
	TextView label;

	ImageItemViewHolder(MenuAdapter adapter) {
	}
}
