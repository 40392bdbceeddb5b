/*
 * Dialog button that retries a failed load by running the manager's load runnable again on a new
 * thread, leaving the page number unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.ZIDManage;

final class RetryClickListener4 implements DialogInterface.OnClickListener{
	private LoadErrorDialog3 owner;
	RetryClickListener4(LoadErrorDialog3 dialogOwner)
	{
		owner = dialogOwner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(ZIDManage.getLoadRunnable(owner.loader.manager)).start();
	}
}
