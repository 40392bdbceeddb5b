/*
 * Hides the activity's menu bar whenever the title bar is touched. It returns false, so the touch
 * is not consumed and other handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CommodityDetailPageActivity;

final class TitleBarTouchListener2 implements View.OnTouchListener {
  private CommodityDetailView view;

  TitleBarTouchListener2(CommodityDetailView view, CommodityDetailPageActivity activity) {
    this.view = view;
  }

  public final boolean onTouch(View touched, MotionEvent event) {
    this.view.activity.menuBar.hide();
    return false;
  }
}
