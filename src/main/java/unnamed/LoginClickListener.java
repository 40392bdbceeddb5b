/*
 * Login button of the first-use prompt. It opens LoginActivity from the activity held by the
 * owning LoginPromptClickListener, then finishes that activity so that back does not return to it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.taltania.lingshi.client1602659.LoginActivity;

final class LoginClickListener implements DialogInterface.OnClickListener {
	private LoginPromptClickListener owner;

	LoginClickListener(LoginPromptClickListener l) {
		owner = l;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(owner.holder.activity, LoginActivity.class);
		owner.holder.activity.startActivity(intent);
		owner.holder.activity.finish();
	}

}
