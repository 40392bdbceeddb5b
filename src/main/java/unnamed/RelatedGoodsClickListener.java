/*
 * Handles a tap on a related-goods row: it calls the activity's handleClick through the adapter,
 * then launches the action of the item this listener was built for.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CommodityDetailPageActivity;

final class RelatedGoodsClickListener implements View.OnClickListener {
  private RelatedGoodsAdapter adapter;
  private RelatedGoodsItem item;

  RelatedGoodsClickListener(RelatedGoodsAdapter adapter, RelatedGoodsItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view) {
    CommodityDetailPageActivity.handleClick(this.adapter.activity);
    ActionLauncher.launchAction(this.adapter.context, this.item.action);
  }
}
