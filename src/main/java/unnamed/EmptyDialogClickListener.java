package unnamed;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	EmptyDialogClickListener(ContentAlertChromeClient alertChromeClient) {
	}

	/**
	 * Nothing to do here, because the dialog closes itself after the click.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
