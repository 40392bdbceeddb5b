/*
 * Menu item handler that closes the content activity's options menu and returns false, so the
 * click is not marked as consumed and normal menu handling may still run.
 */
package unnamed;

import android.view.MenuItem;

import com.taltania.lingshi.client1602659.ContentShowActivity;

public final class ContentCloseMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowActivity activity;

  public ContentCloseMenuListener(ContentShowActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuitem)
  {
    activity.closeOptionsMenu();
    return false;
  }
}
