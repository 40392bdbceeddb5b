/*
 * Forward button handler for HtmlModeActivity's web view. It moves forward in the history only
 * when canGoForward is true, so a click at the newest page does nothing.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.HtmlModeActivity;

public final class ForwardClickListener
    implements android.view.View.OnClickListener
{

    public ForwardClickListener(HtmlModeActivity htmlmodeactivity)
    {
        activity = htmlmodeactivity;
    }

    public final void onClick(View view)
    {
        if(activity.webView.canGoForward())
        {
            activity.webView.goForward();
        }
    }

    private HtmlModeActivity activity;
}
