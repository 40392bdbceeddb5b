/*
 * Toggles the shared static menu bar of the activity group on each click. The tab bar and group
 * passed in are not kept.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.BaseActivityGroup;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

final class ReturnClickListener implements View.OnClickListener
{
  ReturnClickListener(ContentTabBar tabBar, ContentActivityGroup activity)
  {
  }

  public final void onClick(View view)
  {
    BaseActivityGroup.menuBar.toggle();
  }
}
