/*
 * Maps a tap in a list dialog to an outcome: an index below the action count launches that action,
 * and later entries either load more or close the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.ActionActivity;

public final class ActionItemClickListener2 implements DialogInterface.OnClickListener {
	private ActionActivity activity;
	private PageResult data;
	private CharSequence[] items;

	public ActionItemClickListener2(ActionActivity activity, PageResult data, CharSequence[] items) {
		this.activity = activity;
		this.data = data;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < this.data.actions.size()) {
			ActionLauncher.startActionWithDefaults(this.activity, this.data.actions.get(which));
		} else if (which == this.data.actions.size() && !this.data.isLastPage) {
			this.activity.progressDialog.show();
			new Thread(ActionActivity.createLoadTask(this.activity)).start();
		} else if (which == this.items.length - 1) {
			this.activity.finish();
		}
	}
}
