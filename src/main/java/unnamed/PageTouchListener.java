/*
 * Hides the activity's menu bar when the scroll view is touched outside inner mode. It returns
 * false, so the scroll view still handles the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CommodityDetailPageActivity;

final class PageTouchListener implements View.OnTouchListener {
  private CommodityDetailView view;

  PageTouchListener(CommodityDetailView view, CommodityDetailPageActivity activity) {
    this.view = view;
  }

  public final boolean onTouch(View touched, MotionEvent event) {
    this.view.activity.menuBar.hide();
    return false;
  }
}
