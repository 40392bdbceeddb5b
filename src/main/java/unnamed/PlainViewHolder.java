/*
 * Holds the plain row's views; MixedListAdapter caches it as the row's tag.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class PlainViewHolder 
{
	TextView title;
	ImageView icon;
	TextView addDate;
	Button actionButton;
	TextView summary;
}
