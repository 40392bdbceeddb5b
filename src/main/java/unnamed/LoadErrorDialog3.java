/*
 * Runs on the UI thread after a list load throws and shows a dialog with the exception's message,
 * with retry and close buttons whose handlers receive this runnable.
 */
package unnamed;

import android.app.AlertDialog;

import com.taltania.lingshi.client1602659.R;

final class LoadErrorDialog3 implements Runnable {
   private Exception error;
   final ZIDListLoader loader;

   LoadErrorDialog3(ZIDListLoader loader, Exception error) {
      this.loader = loader;
      this.error = error;
   }

   public final void run() {
      new AlertDialog.Builder(this.loader.manager).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener4(this)).setNegativeButton(R.string.close, new FinishClickListener5(this)).show();
   }
}
