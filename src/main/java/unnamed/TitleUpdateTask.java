/*
 * Sets the activity's title text to the page title without parsing it as HTML. It is posted after
 * page HTML goes to the web view.
 */
package unnamed;

final class TitleUpdateTask
  implements Runnable
{
  private HtmlLoadTask loadTask;

  TitleUpdateTask(HtmlLoadTask paramHtmlLoadTask)
  {
    this.loadTask = paramHtmlLoadTask;
  }

  public final void run()
  {
    this.loadTask.activity.titleText.setText(this.loadTask.activity.page.title);
  }
}
