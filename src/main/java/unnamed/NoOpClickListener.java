/*
 * Dialog button handler with an empty body, so a click only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}

}
