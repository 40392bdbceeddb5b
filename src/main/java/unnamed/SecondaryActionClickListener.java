/*
 * Handles a tap on the goods-info row: it calls the activity's handleClick, then launches the
 * goods-info action stored by DetailPageUpdater, read at click time.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CommodityDetailPageActivity;

final class SecondaryActionClickListener implements View.OnClickListener {
  private DetailPageUpdater updater;

  SecondaryActionClickListener(DetailPageUpdater updater) {
    this.updater = updater;
  }

  public final void onClick(View view) {
    CommodityDetailPageActivity.handleClick(this.updater.activity);
    ActionLauncher.launchAction(this.updater.context, CommodityDetailPageActivity.getGoodsInfoAction(this.updater.activity));
  }
}
