/*
 * Click handler that shows one of two dialogs depending on the stored url. A non-empty url asks
 * the user to confirm clearing the saved login or cancel. An empty url offers login, manual
 * registration or automatic registration. Each button listener receives this object and reaches
 * the activity through holder.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.UserInfoActivity;

final class LoginPromptClickListener implements View.OnClickListener {
	/**
	 * This field is package-visible because the button listeners read holder.activity through it.
	 */
	final UserInfoLayout holder;
	private String url;

	LoginPromptClickListener(UserInfoLayout layout, UserInfoActivity activity, String url) {
		holder = layout;
		this.url = url;
	}

	@Override
	public final void onClick(View v) {
		if (!url.equals("")) {
			new AlertDialog.Builder(holder.activity)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(R.string.warnstring8)
					.setPositiveButton(R.string.ensure,
							new LogoutClickListener(this))
					.setNegativeButton(R.string.cancel,
							new NoOpCancelListener(this)).show();
		} else {
			new AlertDialog.Builder(holder.activity)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(
							holder.activity.getString(R.string.FirstStr))
					.setPositiveButton(R.string.login,
							new LoginClickListener(this))
					.setNeutralButton(R.string.unautoreg,
							new RegisterClickListener(this))
					.setNegativeButton(R.string.autoreg,
							new AutoRegisterClickListener(this)).show();
		}
	}

}
