/*
 * Back button handler for the web view in HtmlModeActivity. When the page history allows, it goes
 * back one page. At the start of the history it instead shows a confirmation dialog: confirm exits
 * the app through HtmlExitListener, and cancel sets RESULT_CANCELED through HtmlCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.taltania.lingshi.client1602659.HtmlModeActivity;
import com.taltania.lingshi.client1602659.R;

public final class HtmlBackClickListener
    implements android.view.View.OnClickListener
{

    public HtmlBackClickListener(HtmlModeActivity htmlModeActivity)
    {
        activity = htmlModeActivity;
    }

    public final void onClick(View view)
    {
        if(activity.webView.canGoBack())
        {
            activity.webView.goBack();
        } else
        {
            new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring5).setPositiveButton(R.string.ensure, new HtmlExitListener(this)).setNegativeButton(R.string.cancel, new HtmlCancelListener(this)).show();
        }
    }

    /**
     * Package-visible so the two dialog listeners can reach the activity through this object.
     */
    final HtmlModeActivity activity;
}
