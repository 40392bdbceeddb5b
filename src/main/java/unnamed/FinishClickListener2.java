/*
 * Closes the content activity group when its back button is clicked. The group passed to the
 * constructor is not kept; the group is reached through the tab bar instead.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ContentActivityGroup;

final class FinishClickListener2 implements View.OnClickListener
{
  private ContentTabBar owner;

  FinishClickListener2(ContentTabBar paramContentTabBar, ContentActivityGroup paramContentActivityGroup)
  {
    this.owner = paramContentTabBar;
  }

  public final void onClick(View paramView)
  {
    this.owner.activityGroup.finish();
  }
}
