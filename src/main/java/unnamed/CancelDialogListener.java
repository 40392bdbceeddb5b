/*
 * Cancel button of the exit prompt shown by DragTouchListener. It only sets a canceled result, so
 * the activity itself stays open.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class CancelDialogListener
  implements DialogInterface.OnClickListener
{
  private DragTouchListener owner;

  CancelDialogListener(DragTouchListener owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.activity.setResult(Activity.RESULT_CANCELED);
  }
}
