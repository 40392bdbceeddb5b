package unnamed;

import android.net.http.SslError;
import android.os.Handler;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taltania.lingshi.client1602659.HtmlModeActivity;
import com.taltania.lingshi.client1602659.R;

/**
 * WebViewClient for the page screen. It controls history, titles, errors and URL dispatch.
 */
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
        // Any SSL error aborts the load, and no prompt is shown.
        sslerrorhandler.cancel();
    }

    public final void onReceivedError(WebView webview, int i, String s, String s1)
    {
        // The error text is shown through the activity's handler as a long toast.
        Handler handler = activity.handler;
        ErrorToastRunnable2 errortoastrunnable = new ErrorToastRunnable2(HtmlWebViewClient.this, s);
        handler.post(errortoastrunnable);
    }

    // internal jump pages on the app's own server are not recorded in the history
    public final void doUpdateVisitedHistory(WebView webview, String s, boolean flag)
    {
        boolean flag1 = s.indexOf("Jump.aspx?") >= 0;
        // A URL is left out of history only when both tests hold.
        if(!flag1 || !s.startsWith(AppConfig.getServerUrl(webview.getContext(), ""))) {
            FlaggedText flaggedtext1 = new FlaggedText(s, false, true);
            activity.history.push(flaggedtext1);
        }
    }

    //when the webpage finishes loading
    public final void onPageFinished(WebView webview, String s)
    {
        WebSettings websettings = webview.getSettings();
        boolean flag = false;
        // Network images are allowed again once the page has loaded.
        websettings.setBlockNetworkImage(flag);
        if(!activity.modeInfo.keepTitle)
        {
            // Html.fromHtml decodes entities in the title. A null title falls back to the app
            // name.
            if(webview.getTitle() != null)
            {
                activity.setTitle(Html.fromHtml(webview.getTitle()));
            } else
            {
                activity.setTitle(R.string.app_name);
            }
            // pageTitle keeps the raw title, which may be null.
            activity.pageTitle = webview.getTitle();
        }
        CookieSyncManager.getInstance().sync();
        LoadPageTask2 loadpagetask = new LoadPageTask2(activity, s, 0);
        Object aobj[] = new Object[0];
        loadpagetask.execute(aobj);
        super.onPageFinished(webview, s);
    }

    /**
     * Returning false lets the WebView load the URL itself. Returning true means AppUtil has
     * handled it.
     */
    public final boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        ActionDescriptor actiondescriptor = AppUtil.handleActionUrl(activity, s);
        boolean flag1;
        if(actiondescriptor.visible)
        {
            super.shouldOverrideUrlLoading(webview, s);
            flag1 = false;
        } else
        {
            if(actiondescriptor.type == ActionType.ACTIONGROUP)
            {
                // value must be decimal text, or parseInt throws out of this callback. For
                // example, "12" is sent on as "actionitems:12".
                int i = Integer.parseInt(actiondescriptor.parameter);
                AppUtil.handleActionUrl(activity, "actionitems:" + i);
            }
            flag1 = true;
        }
        return flag1;
    }
}
