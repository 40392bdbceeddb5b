/*
 * Hides ContentActivityGroup's static menu bar whenever the inner-mode scroll view is touched. It
 * returns false, so the scroll view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CommodityDetailPageActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

final class ContentTouchListener implements View.OnTouchListener {
  ContentTouchListener(CommodityDetailView view, CommodityDetailPageActivity activity) {
  }

  public final boolean onTouch(View view, MotionEvent event) {
    ContentActivityGroup.menuBar.hide();
    return false;
  }
}
