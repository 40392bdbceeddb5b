/*
 * Click listener bound to the second profile button only while it is active; it passes that
 * button's URL to AppUtil.handleActionUrl.
 */
package unnamed;

import android.view.View;

final class FollowButtonClickListener implements View.OnClickListener {
	private PersonDetailUpdater updater;
	private PersonButton button;

	FollowButtonClickListener(final PersonDetailUpdater updater, final PersonButton button) {
		this.updater = updater;
		this.button = button;
	}

	@Override
	public final void onClick(final View view) {
		AppUtil.handleActionUrl(updater.context, this.button.url);
	}
}
