package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the title and icon views of one catalog row.
 */
final class CatalogViewHolder {
	TextView title;
	ImageView icon;

	CatalogViewHolder(CListAdapter adapter) {
	}
}
