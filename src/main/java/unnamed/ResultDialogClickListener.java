/*
 * Handles the close button of the result dialog. Nothing happens unless the server reported
 * success. On success, the loader's uiControl decides what follows: finish, finish with result 2,
 * or return to main, with or without a reload. Other values just close the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.taltania.lingshi.client1602659.main;

final class ResultDialogClickListener implements DialogInterface.OnClickListener {
	private ResultDisplayRunnable parent;

	ResultDialogClickListener(ResultDisplayRunnable rdr) {
		this.parent = rdr;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if(parent.result.status.success){
			switch(parent.parent.item.uiControl){
			case 1:
				parent.parent.activity.finish();
				break;
			case 6:
				parent.parent.activity.setResult(2);
				// Result code 2 is set before finish so the caller's onActivityResult receives it.
				parent.parent.activity.finish();
				break;
			case 7:
				Intent intent1 = new Intent(parent.parent.activity, main.class);

				// 这里用来达到如果task中有此activity,杀掉这个activity之上的所有activity的目的
				intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				parent.parent.activity.startActivity(intent1);
				break;
			case 8:
				Intent intent2 = new Intent(parent.parent.activity, main.class);

				// 这里用来达到如果task中有此activity,杀掉这个activity之上的所有activity的目的
				intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// Same return to main as case 7, with the RELOAD extra set to true.
				intent2.putExtra("RELOAD", true);
				parent.parent.activity.startActivity(intent2);
			}
		}
	}
}
