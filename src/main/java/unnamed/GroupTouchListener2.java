/*
 * On any touch of the group's content view, hides the shared static menu bar. It returns false so
 * the touch still reaches the content. The constructor arguments are not kept.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.BaseActivityGroup;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

final class GroupTouchListener2 implements View.OnTouchListener
{
  GroupTouchListener2(ContentTabBar paramContentTabBar, ContentActivityGroup paramContentActivityGroup)
  {
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    BaseActivityGroup.menuBar.hide();
    return false;
  }
}
