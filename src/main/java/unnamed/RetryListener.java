/*
 * Retry button of the startup error dialog, which reruns startup from the beginning.
 */
package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.main;

final class RetryListener implements DialogInterface.OnClickListener {
	private StartupErrorDialog dialog;

	RetryListener(StartupErrorDialog dialog) {
		this.dialog = dialog;
	}

	/* 重试就是重新开启线程，加载开始界面 */
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		AppUtil.printDebug("loadContent Start 5");
		// Loading is switched back on because StartupTask switched it off before posting this
		// dialog; then a task from main.createStartupTask runs on a new thread.
		main.setLoading(this.dialog.owner.activity, true);
		new Thread(main.createStartupTask(this.dialog.owner.activity)).start();
	}
}
