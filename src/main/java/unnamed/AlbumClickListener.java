/*
 * Opens the picture album when the main goods picture is tapped: it calls the activity's
 * handleClick, then starts AlbumActivity with the picture list in the piclist extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taltania.lingshi.client1602659.AlbumActivity;
import com.taltania.lingshi.client1602659.CommodityDetailPageActivity;

final class AlbumClickListener implements View.OnClickListener {
  private DetailPageUpdater updater;

  AlbumClickListener(DetailPageUpdater updater) {
    this.updater = updater;
  }

  public final void onClick(View view) {
    CommodityDetailPageActivity.handleClick(this.updater.activity);
    Intent intent = new Intent(this.updater.activity, AlbumActivity.class);
    // The list is read at click time, so it carries whatever DetailPageUpdater last stored on the
    // activity.
    intent.putExtra("piclist", CommodityDetailPageActivity.getPicList(this.updater.activity));
    this.updater.activity.startActivity(intent);
  }
}
