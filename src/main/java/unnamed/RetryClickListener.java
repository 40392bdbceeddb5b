package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.CListFullActivity;
import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;

final class RetryClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable runnable;
  private LoadErrorDialog errorDialog;

	RetryClickListener(ErrorDialogRunnable runnable) {
		this.runnable = runnable;
	}
  
  RetryClickListener(LoadErrorDialog loadErrorDialog) {
    this.errorDialog = loadErrorDialog;
  }

	/**
	 * Retry starts a fresh load task on a new background thread. For the image-text grid it
	 * reopens the same progress dialog first; nothing here changes page.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (this.runnable != null) {
			new Thread(CListFullActivity.getLoader((CListFullActivity) this.runnable.task.activity)).start();
		} else {
    errorDialog.loader.activity.progressDialog.show();
    new Thread(CListGridImgTxtActivity.getLoadTask(errorDialog.loader.activity)).start();
		}
	}
}
