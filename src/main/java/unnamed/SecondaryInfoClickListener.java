/*
 * Handles a tap on the remark block: it calls the activity's handleClick, then launches the remark
 * action stored by DetailPageUpdater, read at click time.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CommodityDetailPageActivity;

final class SecondaryInfoClickListener implements View.OnClickListener {
  private DetailPageUpdater updater;

  SecondaryInfoClickListener(DetailPageUpdater updater) {
    this.updater = updater;
  }

  public final void onClick(View view) {
    CommodityDetailPageActivity.handleClick(this.updater.activity);
    ActionLauncher.launchAction(this.updater.context, CommodityDetailPageActivity.getRemarkAction(this.updater.activity));
  }
}
