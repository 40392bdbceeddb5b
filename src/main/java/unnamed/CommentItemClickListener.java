/*
 * Handles taps in a list dialog whose first entries map one-to-one onto detail.actions. An index
 * inside that range launches the matching action with defaults. The index just past that range
 * starts the page's load runnable on a new thread, unless the detail is the last page.
 */
package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.WeiboDetailPageActivity;

public final class CommentItemClickListener implements
		DialogInterface.OnClickListener {
	private WeiboDetailPageActivity activity;
	private PageResult detail;
	private CharSequence[] items;

	public CommentItemClickListener(WeiboDetailPageActivity a, PageResult d, CharSequence[] labels) {
		activity = a;
		detail = d;
		items = labels;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// With 3 actions, for example, indices 0 to 2 launch actions, index 3 reloads, and any
		// higher index does nothing.
		if (which < detail.actions.size()) {
			ActionLauncher.startActionWithDefaults(activity,
					(ActionItem) detail.actions.get(which));
		} else {
			// the entry right after the actions reloads the page
			if ((which == detail.actions.size()) && (!detail.isLastPage)) {
				new Thread(WeiboDetailPageActivity.getLoadRunnable(activity)).start();
			} else {
			}
		}
	}

}
