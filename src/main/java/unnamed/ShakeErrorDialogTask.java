/*
 * Runnable that shows a prompt dialog with the messagestring8 text and a close button wired to
 * ShakeErrorDialogCloseListener for the shake activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.taltania.lingshi.client1602659.CShakeActivity;
import com.taltania.lingshi.client1602659.R;

public final class ShakeErrorDialogTask implements Runnable {
	private CShakeActivity activity;

	public ShakeErrorDialogTask(CShakeActivity paramCShakeActivity) {
		this.activity = paramCShakeActivity;
	}

	@Override
	public final void run() {
		// Any exception thrown while building or showing the dialog is printed and not rethrown.
		try {
			AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
			localBuilder.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(R.string.messagestring8)
					.setNegativeButton(R.string.close, new ShakeErrorDialogCloseListener(this)).show();
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
