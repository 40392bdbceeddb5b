/*
 * Loads a content page for ContentShowActivity and turns it into display state. It skips the run
 * if a load is already in progress, fetches the page with AppUtil.buildContentPage, and records
 * history. It then either hands server-supplied HTML straight to the web view, or builds HTML from
 * the page's element list into the activity's htmlBuilder. Web view, menu and title changes are
 * posted to the activity's handler. Once loading is set, it is cleared again on every exit,
 * including failure and exceptions.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import com.taltania.lingshi.client1602659.ContentShowActivity;
import com.taltania.lingshi.client1602659.R;

import java.util.ArrayList;

public final class HtmlLoadTask
  implements Runnable
{
  final ContentShowActivity activity;

  public HtmlLoadTask(ContentShowActivity paramContentShowActivity)
  {
    this.activity = paramContentShowActivity;
  }

  public final void run()
  {
    try
    {
      // A run that starts while another load is in progress returns at once, without touching the
      // page, the dialog or the flag.
      if (this.activity.loading)
        return;
      DisplayMetrics localDisplayMetrics = new DisplayMetrics();
      this.activity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
      // Usable width is the screen width less 40 pixels; a result of exactly zero falls back to
      // 280. This value is passed to the page builder and used as LimitWidth in image URLs.
      int k = localDisplayMetrics.widthPixels - 40;
      if (k == 0)
        k = 280;
      AppUtil.logDebug("AppDebug", "screenwidth" + k + ":");
      this.activity.loading = true;
      // Page 1 starts a fresh builder; later pages append to the existing HTML, so pageIndex must
      // be set before this runs.
      if (this.activity.pageIndex == 1)
        this.activity.htmlBuilder = new StringBuilder();
      // Preferences come from the private "htmlshow" file; missing keys give 0 and false.
      SharedPreferences localSharedPreferences = this.activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
      int i = localSharedPreferences.getInt("NoOptimize", 0);
      this.activity.nightMode = localSharedPreferences.getBoolean("NightMode", false);
      this.activity.page = AppUtil.buildContentPage(this.activity, this.activity.item.zoneId, this.activity.item.actionId, this.activity.currentUrl, this.activity.item.extraParams, this.activity.pageIndex, i, this.activity.extraParams, this.activity.refreshFlag, k, this.activity.item, this.activity.refreshFlag == "1");
      // The flag is reset to "0" right after the request, so a refresh applies to this load only.
      this.activity.refreshFlag = "0";
      this.activity.progressDialog.dismiss();
      AppUtil.logDebug("AppDebug", "EndLoadingHtml");
      // On failure the flag is cleared and the status shown. Nothing is pushed to history, and the
      // builder keeps its earlier content.
      if (!this.activity.page.status.success)
      {
        this.activity.loading = false;
        this.activity.progressDialog.dismiss();
        this.activity.showLoadError(this.activity, this.activity.page.status);
        return;
      }
      // Only successful loads are pushed, carrying the pending history flag, which is then
      // cleared.
      this.activity.history.push(new FlaggedText(this.activity.currentUrl, this.activity.historyFlag, false));
      this.activity.historyFlag = false;
      this.activity.stateFlag = false;
      this.activity.pageId = this.activity.page.pageId;
      this.activity.pageBaseUrl = this.activity.page.baseUrl;
      // j records whether any header block was written, so a single 20-pixel spacer follows the
      // header only when one exists. For example, a headline alone gives the title div followed by
      // the spacer.
      int j = 0;
      if (!this.activity.page.headline.equals(""))
      {
        // The headline also replaces the page title shown in the title bar.
        this.activity.page.title = this.activity.page.headline;
        this.activity.htmlBuilder.append("<div style=\"text-align:center;font-size:larger;color:#000000;font-weight:bold\">" + TextUtils.htmlEncode(this.activity.page.headline) + "</div>");
        j = 1;
      }
      if (!this.activity.page.subtitle.equals(""))
      {
        this.activity.htmlBuilder.append("<div style=\"text-align:center;font-size:small;color:#cccccc;margin-top:10px;\">" + TextUtils.htmlEncode(this.activity.page.subtitle) + "</div>");
        j = 1;
      }
      if (!this.activity.page.source.equals(""))
      {
        j = 1;
        this.activity.htmlBuilder.append("<div style=\"text-align:center;font-size:small;color:#cccccc;\">" + this.activity.getString(R.string.source) + ":" + TextUtils.htmlEncode(this.activity.page.source) + "</div>");
      }
      if (j != 0)
        this.activity.htmlBuilder.append("<div style='height:20px;'></div>");
      if (!this.activity.page.html.equals(""))
        this.activity.htmlMode = true;
      this.activity.menuItems = this.activity.page.menuItems;
      // menuItems refers to the page's own list, so inserting the type-101 item at the front also
      // changes page.menuItems.
      if (!this.activity.htmlMode)
      {
        ActionItem localActionItem = new ActionItem();
        localActionItem.type = 101;
        this.activity.menuItems.add(0, localActionItem);
      }
      // The menu and title update is posted before either content path runs.
      this.activity.handler.post(new ListUpdateTask3(this));
      this.activity.baseUrl = this.activity.page.baseUrl;
      if (!this.activity.page.html.equals(""))
      {
        String str = this.activity.page.baseUrl;
        // With no page base URL, the configured server URL is used instead, so relative links in
        // the HTML still resolve.
        if (str.equals(""))
          str = AppConfig.getServerUrl(this.activity, "");
        final String base = str;
        // The web view is only touched on the UI thread.
        this.activity.handler.post(new Runnable() { public void run() {
        HtmlLoadTask.this.activity.webView.getSettings().setSupportZoom(false);
        HtmlLoadTask.this.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        HtmlLoadTask.this.activity.webView.getSettings().setSupportMultipleWindows(false);
        HtmlLoadTask.this.activity.webView.getSettings().setUseWideViewPort(false);
        HtmlLoadTask.this.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Images inside the loaded HTML are not fetched from the network.
        HtmlLoadTask.this.activity.webView.getSettings().setBlockNetworkImage(true);
        HtmlLoadTask.this.activity.webView.loadDataWithBaseURL(base, HtmlLoadTask.this.activity.page.html, "text/html", "utf-8", "");
        } });
        this.activity.htmlMode = true;
        this.activity.handler.post(new TitleUpdateTask(this));
        this.activity.loading = false;
        return;
      }
      this.activity.refreshFlag = "";
      this.activity.handler.post(new Runnable() { public void run() {
      HtmlLoadTask.this.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
      HtmlLoadTask.this.activity.webView.getSettings().setUseWideViewPort(false);
      } });
      ArrayList localArrayList = this.activity.page.elements;
      int n = localArrayList.size();
      for (int m = 0; m < n; m++)
      {
        // Each element is wrapped in a div or span, with optional colours and bold. Text is
        // HTML-escaped, CRLF becomes <br/> and spaces become &nbsp;.
        NavigationLink localNavigationLink = (NavigationLink)localArrayList.get(m);
        // The opening tag is chosen by the same isDiv flag that picks the closing tag at the end
        // of the loop, so the two always match.
        if (localNavigationLink.isDiv)
          this.activity.htmlBuilder.append("<div style=\"");
        else
          this.activity.htmlBuilder.append("<span style=\"");
        if (!localNavigationLink.foreColor.equals(""))
          this.activity.htmlBuilder.append("color:" + TextUtils.htmlEncode(localNavigationLink.foreColor) + ";");
        if (!localNavigationLink.bgColor.equals(""))
          this.activity.htmlBuilder.append("background-color:" + TextUtils.htmlEncode(localNavigationLink.bgColor) + ";");
        this.activity.htmlBuilder.append("\">");
        if (localNavigationLink.strong)
          this.activity.htmlBuilder.append("<strong>");
        // the element type selects the link scheme the page handles on click
        switch (localNavigationLink.type)
        {
        // Types -5, -4 and 8 write nothing when url is empty. Their image URLs are used as given,
        // unlike types -3, 2 and 3, which go through the image server with LimitWidth.
        case -5:
          if (!localNavigationLink.url.equals(""))
          {
            this.activity.htmlBuilder.append("<a href=\"actionitem:" + TextUtils.htmlEncode(localNavigationLink.url) + "\">");
            if (!localNavigationLink.imageUrl.equals(""))
              this.activity.htmlBuilder.append("<img src=\"" + TextUtils.htmlEncode(localNavigationLink.imageUrl) + "\"/> </a>");
            else
              this.activity.htmlBuilder.append(TextUtils.htmlEncode(localNavigationLink.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
          }
          break;
        case -4:
          if (!localNavigationLink.url.equals(""))
          {
            this.activity.htmlBuilder.append("<a href=\"actionitems:" + TextUtils.htmlEncode(localNavigationLink.url) + "\">");
            if (!localNavigationLink.imageUrl.equals(""))
              this.activity.htmlBuilder.append("<img src=\"" + TextUtils.htmlEncode(localNavigationLink.imageUrl) + "\"/> </a>");
            else
              this.activity.htmlBuilder.append(TextUtils.htmlEncode(localNavigationLink.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
          }
          break;
        case -3:
          // Type -3 writes its centred link even when url is empty.
          this.activity.htmlBuilder.append("<center><a href=\"action:" + TextUtils.htmlEncode(localNavigationLink.url) + "\">");
          if (localNavigationLink.imageUrl.equals(""))
            this.activity.htmlBuilder.append(TextUtils.htmlEncode(localNavigationLink.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;"));
          else
            this.activity.htmlBuilder.append("<img src=\"" + AppConfig.getImageServerUrl(this.activity) + "/utility/ImageShow.ashx?LimitWidth=" + k + "&U=" + TextUtils.htmlEncode(localNavigationLink.imageUrl) + AppConfig.getQuerySuffix(this.activity) + "\"/> ");
          this.activity.htmlBuilder.append("</a></center>");
          break;
        case -2:
          this.activity.htmlBuilder.append("<hr style=\"border:1px solid black\"/>");
          break;
        case -1:
          this.activity.htmlBuilder.append("<a href=\"nav:" + TextUtils.htmlEncode(String.valueOf(localNavigationLink.navId)) + "\">" + TextUtils.htmlEncode(localNavigationLink.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
          break;
        case 0:
          this.activity.htmlBuilder.append(TextUtils.htmlEncode(localNavigationLink.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;"));
          break;
        case 1:
          this.activity.htmlBuilder.append("<a href=\"link:" + TextUtils.htmlEncode(localNavigationLink.url) + "\">" + TextUtils.htmlEncode(localNavigationLink.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
          break;
        case 2:
          // ShowImg defaults to 1, which shows the image. Any other value writes a bracketed image
          // label that still links to img:.
          if (localSharedPreferences.getInt("ShowImg", 1) == 1)
          {
            String str1 = TextUtils.htmlEncode(localNavigationLink.imageUrl);
            // For example, a 1080-pixel-wide screen gives LimitWidth=1040, followed by the encoded
            // image URL and the configured query suffix.
            this.activity.htmlBuilder.append("<a href=\"img:" + TextUtils.htmlEncode(localNavigationLink.imageUrl) + "\"><img src=\"" + AppConfig.getImageServerUrl(this.activity) + "/utility/ImageShow.ashx?LimitWidth=" + k + "&U=" + str1 + AppConfig.getQuerySuffix(this.activity) + "\"/></a>");
            break;
          }
          this.activity.htmlBuilder.append("<a href=\"img:" + TextUtils.htmlEncode(localNavigationLink.imageUrl) + "\">【" + this.activity.getString(R.string.img) + "】</a>");
          break;
        case 3:
          int i4 = localSharedPreferences.getInt("ShowImg", 1);
          String str5 = TextUtils.htmlEncode(localNavigationLink.imageUrl);
          this.activity.htmlBuilder.append("<a href=\"link:" + TextUtils.htmlEncode(localNavigationLink.url) + "\">");
          if (i4 == 1)
            this.activity.htmlBuilder.append("<img src=\"" + AppConfig.getImageServerUrl(this.activity) + "/utility/ImageShow.ashx?LimitWidth=" + k + "&U=" + str5 + AppConfig.getQuerySuffix(this.activity) + "\"/> ");
          else
            this.activity.htmlBuilder.append("【" + this.activity.getString(R.string.img) + "】");
          this.activity.htmlBuilder.append("</a>");
          break;
        case 4:
          this.activity.htmlBuilder.append("<a href=\"link:" + TextUtils.htmlEncode(localNavigationLink.url) + "\">【" + this.activity.getString(R.string.inlinepage) + "】</a>");
          break;
        case 5:
          // Type 5 adds a line break after its down: link; type 7 writes the same link without it.
          this.activity.htmlBuilder.append("<a href=\"down:" + TextUtils.htmlEncode(localNavigationLink.url) + "\">" + TextUtils.htmlEncode(localNavigationLink.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a><br />");
          break;
        case 6:
          this.activity.htmlBuilder.append("<a href=\"video:" + TextUtils.htmlEncode(localNavigationLink.url) + "\">" + TextUtils.htmlEncode(localNavigationLink.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
          break;
        case 7:
          this.activity.htmlBuilder.append("<a href=\"down:" + TextUtils.htmlEncode(localNavigationLink.url) + "\">" + TextUtils.htmlEncode(localNavigationLink.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
          break;
        case 8:
          if (!localNavigationLink.url.equals(""))
          {
            this.activity.htmlBuilder.append("<a href=\"innerurl:" + TextUtils.htmlEncode(localNavigationLink.url) + "\">");
            if (!localNavigationLink.imageUrl.equals(""))
              this.activity.htmlBuilder.append("<img src=\"" + TextUtils.htmlEncode(localNavigationLink.imageUrl) + "\"/> </a>");
            else
              this.activity.htmlBuilder.append(TextUtils.htmlEncode(localNavigationLink.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
          }
          break;
        // An unknown type writes only the wrapper and bold tags, which leaves an empty element.
        default:
          break;
        }
        if (localNavigationLink.strong)
          this.activity.htmlBuilder.append("</strong>");
        if (localNavigationLink.isDiv)
          this.activity.htmlBuilder.append("</div>");
        else
          this.activity.htmlBuilder.append("</span>");
      }
      // This post is made only on the element path; the server-HTML path returned earlier.
      this.activity.handler.post(new ContentLoadTask(this));
      this.activity.loading = false;
    }
    catch (Exception localException)
    {
      // Any exception clears the flag and dismisses the dialog, so a later run is not blocked.
      localException.printStackTrace();
      this.activity.loading = false;
      this.activity.progressDialog.dismiss();
    }
  }
}
