package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.HtmlModeActivity;

/**
 * Cancel button of the exit prompt. It only sets the result, so the activity stays open.
 */
final class HtmlCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialoginterface, int j)
    {
        HtmlModeActivity htmlmodeactivity1 = activity.activity;
        // 0 is Activity.RESULT_CANCELED.
        htmlmodeactivity1.setResult(0);
    }

    private HtmlBackClickListener activity;

    HtmlCancelListener(HtmlBackClickListener htmlbackclicklistener)
    {
        activity = htmlbackclicklistener;
    }
}
