package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.taltania.lingshi.client1602659.R;

// 点击后显示关于对话框的监听器
final class AboutDialogClickListener
		implements View.OnClickListener {
	/**
	 * Package-visible so OpenAccountManagerClickListener can reach the activity through host.host.
	 */
	final OptionAdapter host;

	AboutDialogClickListener(OptionAdapter adapter) {
		host = adapter;
	}

	/**
	 * Each message line is a resource label, a full-width colon, then its value. The username
	 * comes from the same login preferences that LoginRequestRunnable writes.
	 */
	public final void onClick(View view) {
		// 当前登陆的用户名
		String user = this.host.activity.getSharedPreferences("login", Activity.MODE_PRIVATE).getString("username", "");

		// 显示应用的信息
		new AlertDialog.Builder(host.activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.about)
				.setMessage(
						this.host.activity.getString(R.string.currentaccount) + "："
								+ user
								+ "\n" + this.host.activity.getString(R.string.currentversion) + "："
								+ this.host.activity.getString(R.string.softversionshow)
								+ "\n" + this.host.activity.getString(R.string.publishedtime) + "："
								+ this.host.activity.getString(R.string.softupdatetime)
								+ "\n" + this.host.activity.getString(R.string.websiteaddress) + "："
								+ this.host.activity.getString(R.string.WebSite)
								+ "\n" + this.host.activity.getString(R.string.developby) + "："
								+ this.host.activity.getString(R.string.DevelopName)
								+ "\n" + this.host.activity.getString(R.string.copyrightby) + "："
								+ this.host.activity.getString(R.string.CopyRight))
				.setNegativeButton(R.string.ensure, new NoOpDialogListener(this))
				.setPositiveButton(R.string.accountmanagement, new OpenAccountManagerClickListener(this))
				.show();
	}
}
