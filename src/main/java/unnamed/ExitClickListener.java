/*
 * Dialog button handler that quits the whole app: it sets RESULT_OK on the HtmlModeActivity, asks
 * MyApplication to exit, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.HtmlModeActivity;
import com.taltania.lingshi.client1602659.MyApplication;

public final class ExitClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public ExitClickListener(HtmlModeActivity htmlmodeactivity)
    {
        activity = htmlmodeactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApp();
        // This runs last, so the result is set and exitApp has been called before the process
        // ends.
        System.exit(0);
    }

    private HtmlModeActivity activity;
}
