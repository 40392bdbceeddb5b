/*
 * Click handler for a row in the file list. Row 0 lists the parent of the path stored at that
 * position. A directory row lists that directory. A file row asks for confirmation before
 * OpenFileDialogListener returns its path to the caller.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.taltania.lingshi.client1602659.FileListActivity;
import com.taltania.lingshi.client1602659.R;

import java.io.File;

final class FileItemClickListener implements View.OnClickListener {
	private int position;
	/**
	 * This field is package-visible so OpenFileDialogListener can reach the activity.
	 */
	final FileListAdapter adapter;

	FileItemClickListener(FileListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		final int i = this.position;
		// A position outside the current paths list does nothing.
		if (FileListActivity.getPaths(adapter.activity).size() > this.position) {
			// Row 0 is the "previous" entry. For example, if its path is /sdcard/a, the listing
			// shows /sdcard; if the path has no parent, the click does nothing.
			if (this.position == 0) {
				final File file = new File((String) FileListActivity.getPaths(adapter.activity).get(i));
				if (file.getParent() != null) {
					FileListActivity.showFiles(adapter.activity, file.getParent(), file.getParentFile().listFiles());
				}
			} else {
				final File file = new File((String) FileListActivity.getPaths(adapter.activity).get(i));
				if (file.isDirectory()) {
					FileListActivity.showFiles(adapter.activity, file.getAbsolutePath(), file.listFiles());
				} else {
					// A plain file isn't opened here; the path is passed on only if the dialog's
					// confirm button is pressed.
					final String path = (String) FileListActivity.getPaths(adapter.activity).get(i);
					new AlertDialog.Builder(v.getContext())
							.setIcon(R.drawable.icon32x32)
							.setTitle(R.string.prompt)
							.setMessage(R.string.warnstring4)
							.setPositiveButton(R.string.ensure, new OpenFileDialogListener(this, path))
							.setNegativeButton(R.string.cancel, new CancelFileDialogListener(this))
							.show();
				}
			}

		}
	}

}
