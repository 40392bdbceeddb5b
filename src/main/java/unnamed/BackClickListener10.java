/*
 * Closes the detail page: a click on the title bar's back button finishes the activity held by the
 * owning WeiboDetailView.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.WeiboDetailPageActivity;

final class BackClickListener10 implements View.OnClickListener {
   private WeiboDetailView view;

   BackClickListener10(WeiboDetailView view, WeiboDetailPageActivity activity) {
      this.view = view;
   }

   public final void onClick(View v) {
      this.view.activity.finish();
   }
}
