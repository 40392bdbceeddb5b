package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;

final class RetryClickListener
    implements 
    android.content.DialogInterface.OnClickListener {
  private LoadErrorDialog errorDialog;
  
  RetryClickListener(LoadErrorDialog loadErrorDialog) {
    this.errorDialog = loadErrorDialog;
  }

  /**
   * Reopens the same progress dialog and starts a new load thread. Nothing here changes page.
   */
  public final void onClick(DialogInterface dialogInterface, int i) {
    errorDialog.loader.activity.progressDialog.show();
    new Thread(CListGridImgTxtActivity.loadRunnable(errorDialog.loader.activity)).start();
  }
}
