package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the text and arrow views of one label row of the catalog.
 */
final class CatalogViewHolder {
	TextView text;
	ImageView arrow;

	CatalogViewHolder(CListAdapter adapter) {
	}
}
