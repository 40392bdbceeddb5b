/*
 * Caches a label row's text and arrow views between binds.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class LabelViewHolder2 {
	TextView label;
	ImageView arrow;

	LabelViewHolder2(LabelListAdapter adapter) {
	}
}
