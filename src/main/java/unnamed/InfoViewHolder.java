/*
 * Holds an info row's title, summary and time views, kept as tag.
 */
package unnamed;

import android.widget.TextView;

final class InfoViewHolder 
{
	TextView title;
	TextView summary;
	TextView createTime;
}
