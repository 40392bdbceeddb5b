/*
 * Runnable posted by StartupTask when no login is stored and AutoReg is empty; it asks the user
 * how to proceed: the positive button opens LoginActivity, the neutral one RegActivity, the
 * negative one starts a RegisterTask.
 */
package unnamed;

import android.app.AlertDialog;

import com.taltania.lingshi.client1602659.R;

final class FirstRunDialog implements Runnable {
	final StartupTask owner;

	FirstRunDialog(StartupTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(owner.activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(owner.activity.getString(R.string.FirstStr))
				.setPositiveButton(R.string.login,
						new LoginClickListener2(this))
				.setNeutralButton(R.string.unautoreg,
						new RegisterClickListener2(this))
				.setNegativeButton(R.string.autoreg,
						new AutoRegListener(this))
				.show();
	}
}
