/*
 * Tab click handler that posts a WeiboDetailUpdater to the detail activity's handler, so the list
 * switch runs later on that handler's thread.
 */
package unnamed;

import android.view.View;

/**
 * Tap on the "Comment:N" tab: shows the comment list (WeiboDetailUpdater does the switch).
 */
final class CommentCountClickListener implements View.OnClickListener {
	final DetailViewBinder binder;

	CommentCountClickListener(DetailViewBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View view) {
		binder.activity.handler.post(new WeiboDetailUpdater(this));
	}
}
