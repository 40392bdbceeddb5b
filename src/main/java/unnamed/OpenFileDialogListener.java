/*
 * Confirm handler for the open-file dialog. It sets RESULT_OK on the file list activity, carrying
 * the chosen path as the Intent's action string, then finishes that activity so the result is
 * delivered.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class OpenFileDialogListener implements DialogInterface.OnClickListener {

	private FileItemClickListener owner;
	private String filename;

	OpenFileDialogListener(FileItemClickListener owner, String filename) {
		this.owner = owner;
		this.filename = filename;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.adapter.activity.setResult(Activity.RESULT_OK, new Intent().setAction(filename));
		owner.adapter.activity.finish();
	}

}
