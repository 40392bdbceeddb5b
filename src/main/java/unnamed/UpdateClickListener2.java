/*
 * Positive button of the notice dialog: stores the notice's id and check date in the login
 * preferences, so the next check sends that id as LastID, then opens the notice URL when one is
 * given.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

final class UpdateClickListener2 implements DialogInterface.OnClickListener {
	private UpdateNoticeRunnable notice;

	UpdateClickListener2(UpdateNoticeRunnable updateNoticeRunnable) {
		notice = updateNoticeRunnable;
	}

	/*
	 * 记录已读取的通知，有下载地址时打开
	 */
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		SharedPreferences.Editor Editor = notice.owner.activity
				.getSharedPreferences("login", Context.MODE_PRIVATE)
				.edit();
		Editor.putString("NotifyLastID", notice.lastId);
		Editor.putString("NotifyLastCheckDate", notice.lastDate);
		Editor.commit();

		// An empty URL marks a plain reminder notice, so only the record above is kept and nothing
		// is opened.
		if (!notice.url.equals("")) {
			Uri uri = Uri.parse(notice.url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			notice.owner.activity.startActivity(intent);
		}
	}
}
