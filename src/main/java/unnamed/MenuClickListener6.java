/*
 * Toggles the activity's menu bar when the title bar's menu button is clicked. The constructor
 * does not keep its activity argument.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CommodityDetailPageActivity;

final class MenuClickListener6 implements View.OnClickListener {
  private CommodityDetailView view;

  MenuClickListener6(CommodityDetailView view, CommodityDetailPageActivity activity) {
    this.view = view;
  }

  public final void onClick(View clicked) {
    this.view.activity.menuBar.toggle();
  }
}
