/*
 * Retry button of the load error dialog. It starts the activity's load runnable on a new thread
 * and shows the progress dialog, which the loader dismisses on success or on an exception.
 */
package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.PersonDetailPageActivity;

final class RetryClickListener2
    implements DialogInterface.OnClickListener
{

    RetryClickListener2(ErrorDialogRunnable2 errordialogrunnable)
    {
        owner = errordialogrunnable;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        new Thread(PersonDetailPageActivity.getLoadRunnable(owner.owner.activity)).start();
        PersonDetailPageActivity.getProgressDialog(owner.owner.activity).show();
    }

    private ErrorDialogRunnable2 owner;
}
