/*
 * Click listener for the more button under the message list; it passes the list's moreUrl to
 * AppUtil.handleActionUrl with the updater's Activity.
 */
package unnamed;

import android.view.View;

final class MessageClickListener implements View.OnClickListener {
	private PersonDetailUpdater updater;
	private PersonWeiboList list;

	MessageClickListener(final PersonDetailUpdater updater, final PersonWeiboList list) {
		this.updater = updater;
		this.list = list;
	}

	@Override
	public final void onClick(final View view) {
		AppUtil.handleActionUrl(updater.context, this.list.moreUrl);
	}
}
