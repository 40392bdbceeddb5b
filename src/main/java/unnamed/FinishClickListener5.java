/*
 * Dialog button that finishes the manager activity, reached through the load-error dialog's
 * loader.
 */
package unnamed;

import android.content.DialogInterface;

final class FinishClickListener5 implements DialogInterface.OnClickListener{
	private LoadErrorDialog3 owner;
	FinishClickListener5(LoadErrorDialog3 dialogOwner)
	{
		owner = dialogOwner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		owner.loader.manager.finish();
	}
	
}
