/*
 * Click handler for the album result card. It launches the first action of the activity's current
 * shake result with default settings, so that result's actions must not be empty when clicked.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CShakeActivity;

final class ShakeAlbumClickListener implements android.view.View.OnClickListener
{
  private ShakeUpdateTask owner;

  ShakeAlbumClickListener(ShakeUpdateTask shakeupdatetask)
  {
    owner = shakeupdatetask;
  }

  @Override
  public final void onClick(View v)
  {
    ActionLauncher.startActionWithDefaults(owner.activity, (ActionItem)CShakeActivity.getShakeResult(owner.activity).actions.get(0));
  }
}
