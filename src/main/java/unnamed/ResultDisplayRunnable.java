/*
 * Shows the outcome of a server action that returned no items. When the status carries follow-up
 * actions, it opens AlertDialogActivity with the return message, success flag and first action's
 * uiControl. Otherwise it shows a plain dialog whose close button is handled by
 * ResultDialogClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.component.AlertDialogActivity;

final class ResultDisplayRunnable implements Runnable {
	final ActionResult result;
	final ActionLoader parent;

	ResultDisplayRunnable(ActionLoader loader, ActionResult result) {
		this.parent = loader;
		this.result = result;
	}

	public final void run() {
		
		// Only the first follow-up action is used, and it starts for result under the same code
		// 60234 as normal launches.
		if(result.status.actions != null && result.status.actions.size() > 0)
		{
			Intent intent = new Intent(parent.activity, AlertDialogActivity.class);
			intent.putExtra("ReturnCode", result.status.returnCode);
			intent.putExtra("Status", result.status.success);
			intent.putExtra("UIControl",result.status.actions.get(0).uiControl);
			parent.activity.startActivityForResult(intent, 60234);
		} else { 
			// The server's return message itself is the dialog text.
			new AlertDialog.Builder(parent.activity).setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt).setMessage(result.status.returnCode)
				.setNegativeButton(R.string.close,new ResultDialogClickListener(this)).show();
		}
	}
}
