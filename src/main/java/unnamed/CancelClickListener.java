package unnamed;

import android.content.DialogInterface;

/**
 * Negative button of the download prompt. The argument is not kept.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
	CancelClickListener() {
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Nothing to do; the dialog closes itself
	}
}
