/*
 * Handles the Close button of the load error dialog by finishing the gallery activity, reached
 * through the error dialog's LoadGalleryTask.
 */
package unnamed;

import android.content.DialogInterface;

final class CloseActivityListener implements DialogInterface.OnClickListener {

    private ShowErrorDialogRunnable dialog;

    CloseActivityListener(ShowErrorDialogRunnable errorDialog) {
        this.dialog = errorDialog;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.task.activity.finish();
    }
}
