/*
 * Handles taps on the see-more row: shows the detail page's progress dialog and runs the
 * activity's retry task on a new thread, off the UI thread.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.WeiboDetailPageActivity;

final class RetryLoadClickListener implements View.OnClickListener {
   private CommentForwardAdapter adapter;

   RetryLoadClickListener(CommentForwardAdapter adapter) {
      this.adapter = adapter;
   }

   public final void onClick(View v) {
      WeiboDetailPageActivity.getProgressDialog(this.adapter.activity).show();
      new Thread(WeiboDetailPageActivity.getRetryTask(this.adapter.activity)).start();
   }
}
