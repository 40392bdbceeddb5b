/*
 * Confirm button handler for the exit prompt from HtmlBackClickListener. In this order, it sets
 * RESULT_OK, calls MyApplication's exitApp, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.MyApplication;

final class HtmlExitListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialoginterface, int j)
    {
        owner.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApp();
        System.exit(0);
    }

    private HtmlBackClickListener owner;

    HtmlExitListener(HtmlBackClickListener htmlbackclicklistener)
    {
        owner = htmlbackclicklistener;
    }
}
