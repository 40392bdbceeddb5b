/*
 * Reaches the activity, content and context through the CommentCountClickListener's binder, then
 * swaps the tab colors and the list's adapter.
 */
package unnamed;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.WeiboDetailPageActivity;

/**
 * Runs on the UI thread to switch the list to comments. List type 1 marks the comments as shown, so
 * any later run does nothing until the forwards are shown.
 */
final class WeiboDetailUpdater implements Runnable {
   private CommentCountClickListener holder;

   WeiboDetailUpdater(CommentCountClickListener holder) {
      this.holder = holder;
   }

   public final void run() {
      // List type 1 means comments are already shown, so a repeat run skips the dialog and all
      // rebinding.
      if(WeiboDetailPageActivity.getListType(this.holder.binder.activity) != 1) {
         WeiboDetailPageActivity.getProgressDialog(this.holder.binder.activity).show();
         // The comments label gets the title color and the forwards label the summary color,
         // marking comments as the active tab.
         WeiboDetailPageActivity.getCommentListTextView(this.holder.binder.activity).setTextColor(this.holder.binder.activity.getResources().getColor(R.color.listtitlecolor));
         WeiboDetailPageActivity.getForwardListView(this.holder.binder.activity).setTextColor(this.holder.binder.activity.getResources().getColor(R.color.listsummarycolor));
         // The comment adapter is built once and cached on the activity; later runs only set it
         // back on the list.
         if(WeiboDetailPageActivity.getCommentAdapter(this.holder.binder.activity) == null) {
            // With null or no comments, no adapter is set and the list keeps its current one, yet
            // the list type still becomes 1.
            if(this.holder.binder.content.comments != null && this.holder.binder.content.comments.items.size() > 0) {
               // The adapter keeps the same list object, so the see-more row added below also
               // lands in comments.items.
               WeiboDetailPageActivity.setCommentAdapter(this.holder.binder.activity, new CommentForwardAdapter(this.holder.binder.activity, this.holder.binder.context, this.holder.binder.content.comments.items));
               // A non-null more means another page exists; it is stored on the activity as the
               // next-page action.
               if(this.holder.binder.content.comments.more != null) {
                  WeiboDetailPageActivity.getCommentAdapter(this.holder.binder.activity).items.add(new SeeMoreItem2(this.holder.binder.activity.getString(R.string.seemore)));
                  WeiboDetailPageActivity.setMoreItem(this.holder.binder.activity, this.holder.binder.content.comments.more);
               }

               WeiboDetailPageActivity.getCommentListView(this.holder.binder.activity).setAdapter(WeiboDetailPageActivity.getCommentAdapter(this.holder.binder.activity));
            }
         } else {
            WeiboDetailPageActivity.getCommentListView(this.holder.binder.activity).setAdapter(WeiboDetailPageActivity.getCommentAdapter(this.holder.binder.activity));
         }

         // Shown and dismissed within this one UI-thread run.
         WeiboDetailPageActivity.getProgressDialog(this.holder.binder.activity).dismiss();
         WeiboDetailPageActivity.setListType(this.holder.binder.activity, (byte)1);
      }

   }
}
