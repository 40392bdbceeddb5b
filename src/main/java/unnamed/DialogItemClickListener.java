/*
 * Handles a choice in a list dialog whose first entries line up with the page's actions, and may
 * also have one entry after them.
 */
package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.PersonDetailPageActivity;

public final class DialogItemClickListener implements DialogInterface.OnClickListener {
	private PersonDetailPageActivity activity;
	private PageResult data;
	private CharSequence[] items;

	public DialogItemClickListener(final PersonDetailPageActivity activity, final PageResult data,
			final CharSequence[] items) {
		this.activity = activity;
		this.data = data;
		this.items = items;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		// An index inside the action list launches that action with defaults. With 3 actions,
		// indexes 0 to 2 launch actions and index 3 starts a load unless isLastPage is set.
		if (which < this.data.actions.size()) {
			ActionLauncher.startActionWithDefaults(this.activity, this.data.actions.get(which));
		} else if ((which == this.data.actions.size()) && (!this.data.isLastPage)) {
			// The activity's load runnable runs on a new background thread, so this click returns
			// at once.
			Thread thread = new Thread(PersonDetailPageActivity.getLoadRunnable(this.activity));
			thread.start();
		} else {
			CharSequence[] headfoot = this.items;
		}
	}
}
