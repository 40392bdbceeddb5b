/*
 * Manual registration button of the first-use prompt. It opens RegActivity from the activity held
 * by the owning LoginPromptClickListener, then finishes that activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.taltania.lingshi.client1602659.RegActivity;

final class RegisterClickListener implements DialogInterface.OnClickListener {
	private LoginPromptClickListener owner;

	RegisterClickListener(LoginPromptClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(owner.holder.activity, RegActivity.class);
		owner.holder.activity.startActivity(intent);
		owner.holder.activity.finish();
	}
}
