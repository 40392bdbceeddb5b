package unnamed;

import android.text.Html;

import com.taltania.lingshi.client1602659.ContentActivityGroup;

final class ListUpdateTask3
  implements Runnable
{
  private HtmlLoadTask loadTask;

  ListUpdateTask3(HtmlLoadTask paramHtmlLoadTask)
  {
    this.loadTask = paramHtmlLoadTask;
  }

  /**
   * Outside a group, the activity's own menu bar and title are updated. Inside a group, the shared
   * static ones on ContentActivityGroup are updated; the title is parsed as HTML in both.
   */
  public final void run()
  {
    if (!this.loadTask.activity.innerMode)
    {
      this.loadTask.activity.menuBar.setlistAdapter(this.loadTask.activity, this.loadTask.activity.menuItems);
      this.loadTask.activity.titleText.setText(Html.fromHtml(this.loadTask.activity.page.title));
      return;
    }
    ContentActivityGroup.menuBar.setlistAdapter(this.loadTask.activity, this.loadTask.activity.menuItems);
    ContentActivityGroup.titleText.setText(Html.fromHtml(this.loadTask.activity.page.title));
  }
}
