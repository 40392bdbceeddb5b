/*
 * Opens a commenter's user action when the name in a comment row is tapped, using the adapter's
 * context and the item bound at creation.
 */
package unnamed;

import android.view.View;

final class CommentNameClickListener implements View.OnClickListener {
   private CommentForwardAdapter adapter;
   private WeiboItem item;

   CommentNameClickListener(CommentForwardAdapter adapter, WeiboItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   public final void onClick(View v) {
      ActionLauncher.launchAction(this.adapter.context, this.item.user.action);
   }
}
