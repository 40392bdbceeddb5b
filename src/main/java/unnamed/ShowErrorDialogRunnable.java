/*
 * Posted by LoadGalleryTask after an exception and run on the UI thread. It shows an alert with
 * the exception's message, where Retry restarts loading through RetryLoadListener and Close
 * finishes the activity through CloseActivityListener. Both listeners reach the activity through
 * this object's task field. Any exception while building or showing the dialog is swallowed, so no
 * dialog appears.
 */
package unnamed;

import android.app.AlertDialog;

import com.taltania.lingshi.client1602659.CListGalleryActivity;
import com.taltania.lingshi.client1602659.R;

final class ShowErrorDialogRunnable implements Runnable {

    final LoadGalleryTask task;

    private Exception exception;

    ShowErrorDialogRunnable(LoadGalleryTask task,
            Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    public final void run() {
        try {
            CListGalleryActivity activity = this.task.activity;
            new AlertDialog.Builder(activity)
                    .setIcon(R.drawable.icon32x32)
                    .setTitle(R.string.prompt)
                    .setMessage(this.exception.getMessage())
                    .setPositiveButton(R.string.retry,
                            new RetryLoadListener(this))
                    .setNegativeButton(R.string.close,
                            new CloseActivityListener(this)).show();
        } catch (Exception e) {
        }
    }
}
