/*
 * Runnable that pushes the current page's menu items and title into the title bar. innerMode
 * decides whether the activity's own views or the static views on ContentActivityGroup are used.
 */
package unnamed;

import android.text.Html;

import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.ContentShowActivity;

public final class ContentUpdateTask
  implements Runnable
{
  private ContentShowActivity activity;

  public ContentUpdateTask(ContentShowActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    // Does nothing until page is set.
    if (activity.page != null)
    {
      // Outside inner mode the title is set as raw text. In inner mode it is parsed with
      // Html.fromHtml first, so a title like <b>News</b> shows as bold News there but with its
      // tags visible here.
      if (!activity.innerMode)
      {
    	  activity.menuBar.setlistAdapter(activity, activity.menuItems);
    	  activity.titleText.setText(activity.page.title);
      }
      else
      {
    	  ContentActivityGroup.menuBar.setlistAdapter(activity, activity.menuItems);
    	  ContentActivityGroup.titleText.setText(Html.fromHtml(activity.page.title));
      }
    }
  }
}
