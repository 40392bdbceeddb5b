/*
 * Dialog button listener whose click runs no code; the dialog that owns the button handles its own
 * dismissal.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    NoOpDialogListener(AboutDialogClickListener aboutDialogClickListener)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        
    }
}
