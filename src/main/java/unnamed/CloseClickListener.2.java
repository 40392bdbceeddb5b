package unnamed;

import android.content.DialogInterface;

final class CloseClickListener implements DialogInterface.OnClickListener
{

    CloseClickListener(ErrorDialogRunnable2 errordialogrunnable)
    {
        owner = errordialogrunnable;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        owner.owner.activity.finish();
    }

    private ErrorDialogRunnable2 owner;
}
