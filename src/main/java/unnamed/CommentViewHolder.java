/*
 * Caches one comment row's avatar, name and content views so a recycled row is rebound without
 * repeated lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class CommentViewHolder {
   ImageView avatar;
   TextView content;
   TextView name;

   public CommentViewHolder(CommentForwardAdapter adapter) {
   }
}
