package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.CListFullActivity;

final class RetryClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable runnable;

	RetryClickListener(ErrorDialogRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Retry starts a fresh load task on a new background thread.
		new Thread(CListFullActivity.createLoadTask(this.runnable.task.activity)).start();
	}
}
