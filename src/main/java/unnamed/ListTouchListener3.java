/*
 * Hides the detail page's menu bar whenever the scroll view is touched, returning false so the
 * touch still reaches the scroll view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.WeiboDetailPageActivity;

final class ListTouchListener3 implements View.OnTouchListener {
   private WeiboDetailView view;

   ListTouchListener3(WeiboDetailView view, WeiboDetailPageActivity activity) {
      this.view = view;
   }

   public final boolean onTouch(View v, MotionEvent event) {
      this.view.activity.menuBar.hide();
      return false;
   }
}
