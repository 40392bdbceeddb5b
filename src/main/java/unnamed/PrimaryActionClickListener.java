/*
 * Handles a tap on the buy row: it calls the activity's handleClick, then launches the item action
 * stored by DetailPageUpdater, read at click time.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CommodityDetailPageActivity;

final class PrimaryActionClickListener implements View.OnClickListener {
  private DetailPageUpdater updater;

  PrimaryActionClickListener(DetailPageUpdater updater) {
    this.updater = updater;
  }

  public final void onClick(View view) {
    CommodityDetailPageActivity.handleClick(this.updater.activity);
    ActionLauncher.launchAction(this.updater.context, CommodityDetailPageActivity.getItemAction(this.updater.activity));
  }
}
