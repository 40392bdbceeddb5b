/*
 * Runnable posted by StartupTask to show one server notice as a dialog; the button listeners read
 * the notice's data back through this object.
 */
package unnamed;

import android.app.AlertDialog;

import com.taltania.lingshi.client1602659.R;

final class UpdateNoticeRunnable implements Runnable {
	final StartupTask owner;
	/**
	 * url, lastId and lastDate are read by UpdateClickListener2, which stores the last two and
	 * opens url.
	 */
	final String url;
	final String lastId;
	final String lastDate;
	private String message;

	UpdateNoticeRunnable(StartupTask owner, String url, String message,
			String lastId, String lastDate) {
		this.owner = owner;
		this.url = url;
		this.message = message;
		this.lastId = lastId;
		this.lastDate = lastDate;
	}

	/*
	 * 显示通知，没有下载地址时只提供提醒选项
	 */
	@Override
	public final void run() {
		String yesStr = owner.activity.getString(R.string.update);
		String noStr = owner.activity.getString(R.string.later);

		// Without a URL the labels change from update and later to don't-remind and remind-later,
		// but the same listeners handle them, so the positive button still records the notice.
		if (url.equals("")) {
			yesStr = owner.activity.getString(R.string.notremind);
			noStr = owner.activity.getString(R.string.laterremind);
		}

		new AlertDialog.Builder(owner.activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.notice)
				.setMessage(message)
				.setPositiveButton(yesStr,
						new UpdateClickListener2(this))
				.setNegativeButton(noStr,
						new UpdateCancelListener(this))
				.show();
	}
}
