package unnamed;

import android.content.DialogInterface;

final class FinishClickListener5 implements DialogInterface.OnClickListener{
	private ZidDialogOwner owner;
	FinishClickListener5(ZidDialogOwner dialogOwner)
	{
		owner = dialogOwner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		owner.loader.manage.finish();
	}
	
}
