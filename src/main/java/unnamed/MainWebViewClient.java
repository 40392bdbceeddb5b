/*
 * Drives the main activity's WebView. When a page finishes, it reveals the page and the
 * surrounding UI in place of the splash, clears the loading state and starts LoadPageTask2 for
 * that URL. URL clicks are classified by AppUtil.handleContentUrl: action and action-group links
 * run in-app actions built from zidResult, visible links load in the WebView, and all other links
 * are consumed.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.main;

import java.io.Serializable;

public final class MainWebViewClient
    extends WebViewClient
{
    private main activity;

    public MainWebViewClient(main activity)
    {
        this.activity = activity;
    }

    public final void onPageFinished(WebView webview, String url)
    {
        AppUtil.logDebug("AppDebug", "onPageFinished");
        super.onPageFinished(webview, url);
        // Image loading is switched on here, once the page has finished.
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.splash).setVisibility(View.GONE);
        activity.findViewById(R.id.logoview).setVisibility(View.GONE);
        activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
        main.setPageLoaded(true);
        main.setLoading(activity, false);
        // Cookies are synced once the page finishes loading, so the session cookies set by that
        // page are written to storage.
        CookieSyncManager.getInstance().sync();
        new LoadPageTask2(activity, url, 0).execute(new Object[0]);
    }

    public final void onPageStarted(WebView webview, String url, Bitmap bitmap)
    {
        AppUtil.logDebug("AppDebug", "onPageStarted:" + url);
    }

    public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror)
    {
        // Invalid certificates are rejected
        sslerrorhandler.cancel();
    }

    public final boolean shouldOverrideUrlLoading(WebView webview, String url)
    {
        AppUtil.logDebug("AppDebug", "shouldOverrideUrlLoading:" + url);
        ActionDescriptor actiondescriptor = AppUtil.handleContentUrl(activity, url);
        // For an ACTION link, the parameter is an index into zidResult.items and must be a decimal
        // integer, or Integer.parseInt throws. For example, parameter "2" with three items
        // launches items[2]; an index equal to or past the size does nothing.
        if (actiondescriptor.type == ActionType.ACTION)
        {
            if (activity.zidResult.items.size() > Integer.parseInt(actiondescriptor.parameter))
            {
                ActionItem actionitem = (ActionItem)activity.zidResult.items.get(Integer.parseInt(actiondescriptor.parameter));
                ActionLauncher.startActionWithDefaults(activity, actionitem);
            }
        } else
        if (actiondescriptor.type == ActionType.ACTIONGROUP)
        {
            // For an ACTIONGROUP link, the parameter is a channel id, not a list index, so every
            // channel is scanned for a matching id.
            int i = Integer.parseInt(actiondescriptor.parameter);
            boolean flag = false;
            int j = 0;
            do
            {
                if (j >= activity.zidResult.channels.size())
                    break;
                // The scan does not stop at a match, so every channel with the same id is acted
                // on. More than one item opens ContentActivityGroup, exactly one launches that
                // item, and an empty channel only counts as found.
                if (((ChannelInfo)activity.zidResult.channels.get(j)).id == i)
                {
                    if (((ChannelInfo)activity.zidResult.channels.get(j)).items.size() > 1)
                    {
                        Intent intent = new Intent(activity, ContentActivityGroup.class);
                        intent.putExtra("zidinfo", (Serializable)activity.zidResult.channels.get(j));
                        activity.startActivity(intent);
                        flag = true;
                    } else
                    {
                        if (((ChannelInfo)activity.zidResult.channels.get(j)).items.size() == 1)
                        {
                            ActionItem actionitem1 = (ActionItem)((ChannelInfo)activity.zidResult.channels.get(j)).items.get(0);
                            ActionLauncher.startActionWithDefaults(activity, actionitem1);
                        }
                        flag = true;
                    }
                }
                j++;
            } while (true);
            // If no channel has the id, the request is passed on as an "actionitems:" action URL
            // with the same id, for example "actionitems:7".
            if (!flag)
                AppUtil.handleActionUrl(activity, "actionitems:" + i);
        } else
        if (actiondescriptor.visible)
        {
            // Only links marked visible are loaded by the WebView itself (return false). Action
            // links, and links not marked visible, fall through to return true, which stops the
            // WebView from navigating.
            super.shouldOverrideUrlLoading(webview, url);
            return false;
        }
        return true;
    }
}
