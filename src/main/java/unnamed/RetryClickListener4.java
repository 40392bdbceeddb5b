package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.ZIDManage;

final class RetryClickListener4 implements DialogInterface.OnClickListener{
	private ZidDialogOwner owner;
	RetryClickListener4(ZidDialogOwner dialogOwner)
	{
		owner = dialogOwner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		(new Thread(ZIDManage.getLoadRunnable(owner.loader.manage))).start();
	}
}
