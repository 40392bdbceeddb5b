/*
 * Click listener for a tab built from a feed item's actions. It asks the group behind the tab bar
 * to select the index fixed when the tab was created.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ContentActivityGroup;

final class SubTabClickListener
  implements View.OnClickListener
{
  private int index;
  private ContentTabBar owner;

  SubTabClickListener(ContentTabBar paramContentTabBar, ContentActivityGroup paramContentActivityGroup, int paramInt)
  {
    this.owner = paramContentTabBar;
    this.index = paramInt;
  }

  public final void onClick(View paramView)
  {
    this.owner.activityGroup.selectTab(this.index);
  }
}
