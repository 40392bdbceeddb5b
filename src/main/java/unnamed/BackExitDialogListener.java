/*
 * Confirm button of the back-button exit prompt. It sets an OK result on the activity, calls
 * exitAll on the application's shared manager, then ends the process with System.exit.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.MyApplication;

final class BackExitDialogListener
  implements DialogInterface.OnClickListener
{
  private BackButtonListener owner;

  BackExitDialogListener(BackButtonListener owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.activity.setResult(Activity.RESULT_OK);
    MyApplication.appManager.exitAll();
    System.exit(0);
  }
}
