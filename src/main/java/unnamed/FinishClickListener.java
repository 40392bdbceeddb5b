/*
 * Closes the activity behind a load error dialog when its negative button is pressed, reaching it
 * through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

final class FinishClickListener
    implements 
    android.content.DialogInterface.OnClickListener {
  private LoadErrorDialog errorDialog;
  
  FinishClickListener(LoadErrorDialog loadErrorDialog) {
    this.errorDialog = loadErrorDialog;
  }

  public final void onClick(DialogInterface dialogInterface, int i) {
    errorDialog.loader.activity.finish();
  }
}
