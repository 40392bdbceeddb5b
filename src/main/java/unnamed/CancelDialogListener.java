package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class CancelDialogListener
  implements DialogInterface.OnClickListener
{
  private DragTouchListener owner;

  CancelDialogListener(DragTouchListener paramDragTouchListener)
  {
    this.owner = paramDragTouchListener;
  }

  /**
   * Cancelling only sets result 0 (RESULT_CANCELED). The dialog closes on its own.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.activity.setResult(Activity.RESULT_CANCELED);
  }
}
