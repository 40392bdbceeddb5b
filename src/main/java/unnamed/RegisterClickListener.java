package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.taltania.lingshi.client1602659.RegActivity;

final class RegisterClickListener implements DialogInterface.OnClickListener {
	private LoginPromptClickListener owner;

	RegisterClickListener(LoginPromptClickListener l) {
		owner = l;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Opens the registration screen and finishes this one, so back does not return here.
		Intent intent1 = new Intent();
		intent1.setClass(owner.holder.activity, RegActivity.class);
		owner.holder.activity.startActivity(intent1);
		owner.holder.activity.finish();
	}
}
