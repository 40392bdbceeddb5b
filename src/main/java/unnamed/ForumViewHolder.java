/*
 * Holds a forum row's five text views, kept as the row's tag.
 */
package unnamed;

import android.widget.TextView;

final class ForumViewHolder
{
	TextView title;
	TextView creator;
	TextView createTime;
	TextView pageView;
	TextView replyNumber;
}
