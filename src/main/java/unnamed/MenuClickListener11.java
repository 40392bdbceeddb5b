/*
 * Shows the detail page's menu bar when the title bar's menu button is clicked, the counterpart of
 * the touch listeners that hide it.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.WeiboDetailPageActivity;

final class MenuClickListener11 implements View.OnClickListener {
   private WeiboDetailView view;

   MenuClickListener11(WeiboDetailView view, WeiboDetailPageActivity activity) {
      this.view = view;
   }

   public final void onClick(View v) {
      this.view.activity.menuBar.show();
   }
}
