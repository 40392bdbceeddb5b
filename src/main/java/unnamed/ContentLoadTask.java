/*
 * Runnable that reloads the reader's WebView with the HTML built by
 * ContentShowActivity.getHtmlContent, reaching the activity through the owning HtmlLoadTask.
 */
package unnamed;

import com.taltania.lingshi.client1602659.ContentShowActivity;

final class ContentLoadTask
  implements Runnable
{
  private HtmlLoadTask owner;

  ContentLoadTask(HtmlLoadTask owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    try
    {
      // Network images are blocked before the load, and the content is loaded as utf-8 text/html
      // with an empty base URL. Any exception in these steps is caught and the run ends with no
      // further action.
      owner.activity.webView.getSettings().setBlockNetworkImage(true);
      AppUtil.logDebug("ZhuiDebug", "ReadyLoadData");
      owner.activity.webView.loadDataWithBaseURL("", ContentShowActivity.getHtmlContent(owner.activity), "text/html", "utf-8", "");
      AppUtil.logDebug("ZhuiDebug", "StartLoadData");
    }
    catch (Exception e)
    {
    }
  }
}
