/*
 * Shows, on the UI thread, a dialog with the load exception's message: Retry starts a new load
 * through RetryDialogRetryListener, and Close finishes the activity through
 * RetryDialogCloseListener.
 */
package unnamed;

import android.app.AlertDialog;

import com.taltania.lingshi.client1602659.R;

final class CommodityDetailRetryDialogRunnable implements Runnable 
{
	final CommodityDetailLoadTask task;
	private Exception error;

	CommodityDetailRetryDialogRunnable(CommodityDetailLoadTask task, Exception error) 
	{
		this.task = task;
		this.error = error;
	}

	public final void run() 
	{
		try 
		{
			new AlertDialog.Builder(task.activity)
			.setIcon(R.drawable.icon32x32)
			.setTitle(R.string.prompt)
			.setMessage(error.getMessage())
			.setPositiveButton(R.string.retry, new RetryDialogRetryListener(this))
			.setNegativeButton(R.string.close, new RetryDialogCloseListener(this)).show();
		} 
		catch (Exception e) 
		{
			// Any failure while building or showing the dialog is only printed.
			e.printStackTrace();
		}
	}
}
