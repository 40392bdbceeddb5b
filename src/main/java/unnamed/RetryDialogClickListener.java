/*
 * On the dialog's retry button, shows the activity's progress dialog again and starts a new thread
 * running the activity's load task, reaching the activity through the owning ErrorDialogRunnable3.
 */
package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.ActionActivity;

final class RetryDialogClickListener implements DialogInterface.OnClickListener {
   private ErrorDialogRunnable3 owner;

   RetryDialogClickListener(ErrorDialogRunnable3 owner) {
      this.owner = owner;
   }

   public final void onClick(DialogInterface dialog, int which) {
      this.owner.owner.activity.progressDialog.show();
      new Thread(ActionActivity.createLoadTask(this.owner.owner.activity)).start();
   }
}
