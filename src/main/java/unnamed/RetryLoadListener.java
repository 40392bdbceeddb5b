/*
 * Handles the Retry button of the load error dialog by showing the activity's existing progress
 * dialog again and starting the activity's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.CListGalleryActivity;

final class RetryLoadListener implements DialogInterface.OnClickListener {

    private ShowErrorDialogRunnable dialog;

    RetryLoadListener(ShowErrorDialogRunnable errorDialog) {
        this.dialog = errorDialog;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.task.activity.progressDialog.show();
        new Thread(CListGalleryActivity.getLoadTask(this.dialog.task.activity)).start();
    }
}
