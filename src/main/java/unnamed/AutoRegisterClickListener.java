/*
 * Dialog button handler that starts a RegisterTask for the activity held by the owning prompt
 * listener, then finishes that activity.
 */
package unnamed;

import android.content.DialogInterface;

final class AutoRegisterClickListener implements
		DialogInterface.OnClickListener {
	private LoginPromptClickListener owner;

	AutoRegisterClickListener(LoginPromptClickListener l) {
		owner = l;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new RegisterTask(owner.holder.activity).execute();
		owner.holder.activity.finish();
	}
}
