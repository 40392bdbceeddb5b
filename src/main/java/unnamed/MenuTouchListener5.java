/*
 * Hides the detail page's menu bar on any touch of the title bar, returning false so the touch is
 * not consumed and normal handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.WeiboDetailPageActivity;

final class MenuTouchListener5 implements View.OnTouchListener {
   private WeiboDetailView view;

   MenuTouchListener5(WeiboDetailView view, WeiboDetailPageActivity activity) {
      this.view = view;
   }

   public final boolean onTouch(View v, MotionEvent event) {
      this.view.activity.menuBar.hide();
      return false;
   }
}
