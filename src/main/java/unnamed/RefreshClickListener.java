/*
 * Dialog button handler that re-runs the activity's load task on a new thread, reaching the
 * activity through the ErrorDialogTask's task.
 */
package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.CListActivity;

final class RefreshClickListener implements DialogInterface.OnClickListener
{
    private ErrorDialogTask owner;
	RefreshClickListener(ErrorDialogTask owner)
	{
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		new Thread(CListActivity.getLoadTask(this.owner.task.activity)).start();	
	}
}
