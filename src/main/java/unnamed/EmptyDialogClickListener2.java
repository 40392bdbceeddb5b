/*
 * Dialog button listener that does nothing, so a click only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

// 什么也不做的对话框事件监听器
final class EmptyDialogClickListener2 implements
	DialogInterface.OnClickListener {

	EmptyDialogClickListener2(UpdateDialogRunnable task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}

}
