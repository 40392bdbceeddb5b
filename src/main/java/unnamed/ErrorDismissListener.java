/*
 * Close button of LoadErrorDialog2's dialog. It finishes the detail activity, reached through the
 * dialog runnable and its DetailLoadTask.
 */
package unnamed;

import android.content.DialogInterface;

final class ErrorDismissListener implements DialogInterface.OnClickListener {
	private LoadErrorDialog2 owner;

	ErrorDismissListener(LoadErrorDialog2 c) {
		owner = c;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.owner.activity.finish();
	}

}
