/*
 * Handler for the content error dialog's button; it reaches the activity through the dialog's
 * owner field.
 */
package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.main;

final class ContentRetryListener implements DialogInterface.OnClickListener {
	private ContentErrorDialog dialog;

	ContentRetryListener(ContentErrorDialog dialog) {
		this.dialog = dialog;
	}

	/* 重试：重新开启启动线程 */
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		// Loading is switched on before the thread starts, so it is already set when the task
		// runs.
		main.setLoading(this.dialog.owner.activity, true);
		new Thread(main.createStartupTask(this.dialog.owner.activity)).start();
	}
}
