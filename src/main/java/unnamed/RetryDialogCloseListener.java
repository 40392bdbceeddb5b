/*
 * Close button of the commodity retry dialog: it finishes the detail activity instead of loading
 * again.
 */
package unnamed;

import android.content.DialogInterface;

final class RetryDialogCloseListener implements DialogInterface.OnClickListener 
{
	private CommodityDetailRetryDialogRunnable dialogRunnable;

	RetryDialogCloseListener(CommodityDetailRetryDialogRunnable owner) 
	{
		this.dialogRunnable = owner;
	}

	public final void onClick(DialogInterface dialog, int which) 
	{
		dialogRunnable.task.activity.finish();
	}
}
