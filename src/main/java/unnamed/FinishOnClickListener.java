/*
 * Closes the list activity when the error dialog's close button is pressed, going through the
 * dialog task to its load task's activity.
 */
package unnamed;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(
			DialogInterface dialog, int which) {
		task.task.activity.finish();						
	}

	FinishOnClickListener(ErrorDialogTask task) {
		this.task = task;
	}
	
	private ErrorDialogTask task;
}
