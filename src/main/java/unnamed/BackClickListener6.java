/*
 * Closes the detail page by finishing its activity. The constructor does not keep its activity
 * argument; the view's own activity field is used instead.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CommodityDetailPageActivity;

final class BackClickListener6 implements View.OnClickListener {
  private CommodityDetailView view;

  BackClickListener6(CommodityDetailView view, CommodityDetailPageActivity activity) {
    this.view = view;
  }

  public final void onClick(View clicked) {
    this.view.activity.finish();
  }
}
