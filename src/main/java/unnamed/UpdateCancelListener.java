/*
 * Button listener for UpdateNoticeRunnable's dialog: a click dismisses the dialog and stores no
 * preference or state.
 */
package unnamed;

import android.content.DialogInterface;

final class UpdateCancelListener implements DialogInterface.OnClickListener {
	private UpdateNoticeRunnable notice;

	UpdateCancelListener(UpdateNoticeRunnable updateNoticeRunnable) {
		notice = updateNoticeRunnable;
	}

	/* 稍后提醒：不记录通知，下次启动的日子再显示 */
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
	}
}
