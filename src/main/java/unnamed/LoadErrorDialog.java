/*
 * Shows a load failure as an alert with the exception's message and offers retry or close. Both
 * button listeners reach the failed loader through the loader field.
 */
package unnamed;

import android.app.AlertDialog;

import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;
import com.taltania.lingshi.client1602659.R;

final class LoadErrorDialog
    implements 
    Runnable {
  final LoadTask<CListGridImgTxtActivity> loader;
  private Exception exception;

  LoadErrorDialog(LoadTask loadTask, Exception exception) {
    this.loader = loadTask;
    this.exception = exception;
  }

  public final void run() {
    // Any exception while building or showing the dialog is ignored, so no alert appears.
    try {
      new AlertDialog.Builder(this.loader.activity)
      .setIcon(R.drawable.icon32x32)
      .setTitle(R.string.prompt)
      .setMessage(this.exception.getMessage())
      .setPositiveButton(R.string.retry, new RetryClickListener(this))
      .setNegativeButton(R.string.close, new FinishClickListener(this))
      .show();
    } catch (Exception e) {}
  }
}
