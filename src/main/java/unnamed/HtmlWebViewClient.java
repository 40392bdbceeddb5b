/*
 * Web view callbacks for HtmlModeActivity. Visited URLs are recorded in the activity's history.
 * After each page load the title is updated, cookies are synced and a LoadPageTask2 is started for
 * that URL. Link clicks go through AppUtil.handleActionUrl, which decides whether the web view
 * loads the URL itself or the app takes it. Load errors become a toast posted to the activity's
 * handler, and pages with SSL errors are not loaded.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taltania.lingshi.client1602659.HtmlModeActivity;
import com.taltania.lingshi.client1602659.R;

public final class HtmlWebViewClient extends WebViewClient
{
    final HtmlModeActivity activity;

    public HtmlWebViewClient(HtmlModeActivity htmlmodeactivity)
    {
        super();
        activity = htmlmodeactivity;
    }

    public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror)
    {
        // cancel stops the load for any SSL error, so such pages are never shown.
        sslerrorhandler.cancel();
    }

    public final void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
    {
        activity.handler.post(new ErrorToastRunnable2(this, description));
    }

    // internal jump pages on the app's own server are not recorded in the history
    public final void doUpdateVisitedHistory(WebView webview, String s, boolean flag)
    {
        // A URL is skipped only when it both contains Jump.aspx? and starts with the app's server
        // URL. For example, a Jump.aspx? link on another host is still pushed as a FlaggedText.
        if(s.indexOf("Jump.aspx?") < 0 || !s.startsWith(AppConfig.getServerUrl(webview.getContext(), ""))) {
            activity.history.push(new FlaggedText(s, false, true));
        }
    }

    //when the webpage finishes loading
    public final void onPageFinished(WebView webview, String s)
    {
        // Turns network image loading back on for this view once the page has finished.
        webview.getSettings().setBlockNetworkImage(false);
        // With keepTitle set, the activity keeps its title and pageTitle. Otherwise the page
        // title, parsed as HTML, is shown, with app_name as the fallback when the page has none.
        // pageTitle stores the raw title, which may be null.
        if(!activity.modeInfo.keepTitle)
        {
            if(webview.getTitle() != null)
            {
                activity.setTitle(Html.fromHtml(webview.getTitle()));
            } else
            {
                activity.setTitle(R.string.app_name);
            }
            activity.pageTitle = webview.getTitle();
        }
        // Copies the web view's cookies to persistent storage after every finished page.
        CookieSyncManager.getInstance().sync();
        new LoadPageTask2(activity, s, 0).execute(new Object[0]);
        super.onPageFinished(webview, s);
    }

    public final boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        ActionDescriptor actiondescriptor = AppUtil.handleActionUrl(activity, s);
        boolean flag1;
        // Returning false lets the web view load a visible action URL itself. Returning true means
        // the app has handled the URL and the web view stays on the current page.
        if(actiondescriptor.visible)
        {
            super.shouldOverrideUrlLoading(webview, s);
            flag1 = false;
        } else
        {
            if(actiondescriptor.type == ActionType.ACTIONGROUP)
            {
                // For an action group, the descriptor's parameter must be an integer or parseInt
                // throws. For example, parameter "12" is dispatched again as actionitems:12.
                int i = Integer.parseInt(actiondescriptor.parameter);
                AppUtil.handleActionUrl(activity, "actionitems:" + i);
            }
            flag1 = true;
        }
        return flag1;
    }
}
