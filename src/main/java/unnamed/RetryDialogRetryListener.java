/*
 * Retry button of the commodity retry dialog: it shows the progress dialog again and runs the
 * activity's load task on a new thread. The loading flag was already cleared when the error was
 * caught.
 */
package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.CommodityDetailPageActivity;

final class RetryDialogRetryListener implements DialogInterface.OnClickListener 
{
	private CommodityDetailRetryDialogRunnable dialogRunnable;

	RetryDialogRetryListener(CommodityDetailRetryDialogRunnable owner) 
	{
		this.dialogRunnable = owner;
	}

	public final void onClick(DialogInterface dialog, int which) 
	{
		CommodityDetailPageActivity.getProgressDialog(dialogRunnable.task.activity).show();
		new Thread(CommodityDetailPageActivity.getLoadTask(dialogRunnable.task.activity)).start();
	}
}
