/*
 * Cancel button handler for the exit prompt shown by HtmlBackClickListener. It sets
 * RESULT_CANCELED on the activity reached through that listener and leaves the app running.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class HtmlCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialoginterface, int j)
    {
        owner.activity.setResult(Activity.RESULT_CANCELED);
    }

    private HtmlBackClickListener owner;

    HtmlCancelListener(HtmlBackClickListener htmlbackclicklistener)
    {
        owner = htmlbackclicklistener;
    }
}
