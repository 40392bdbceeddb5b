/*
 * Close button of the content error dialog; it finishes the activity that the dialog's owning
 * StartupTask was built with.
 */
package unnamed;

import android.content.DialogInterface;

final class ContentErrorCloseListener implements
		DialogInterface.OnClickListener {
	private ContentErrorDialog dialog;

	ContentErrorCloseListener(ContentErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int whichButton) {
		dialog.owner.activity.finish();
	}
}
