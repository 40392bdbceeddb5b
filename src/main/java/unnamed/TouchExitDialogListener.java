/*
 * Confirm button of the exit prompt raised by a tap on the drag view. It sets an OK result on the
 * activity, calls exitAll on the application's shared manager, then ends the process with
 * System.exit.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.MyApplication;

final class TouchExitDialogListener
  implements DialogInterface.OnClickListener
{
  private DragTouchListener owner;

  TouchExitDialogListener(DragTouchListener paramDragTouchListener)
  {
    this.owner = paramDragTouchListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.activity.setResult(Activity.RESULT_OK);
    MyApplication.appManager.exitAll();
    System.exit(0);
  }
}
