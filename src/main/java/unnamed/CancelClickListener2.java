/*
 * Dialog button handler that sets RESULT_CANCELED on the HtmlModeActivity it was built with. It
 * does not finish that activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.HtmlModeActivity;

public final class CancelClickListener2
    implements android.content.DialogInterface.OnClickListener
{

    public CancelClickListener2(HtmlModeActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        activity.setResult(Activity.RESULT_CANCELED);
    }

    private HtmlModeActivity activity;
}
