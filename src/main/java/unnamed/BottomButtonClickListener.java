/*
 * Click listener for the first profile button that passes that PersonButton's URL to
 * AppUtil.handleActionUrl, with the updater's Activity as context.
 */
package unnamed;

import android.view.View;

final class BottomButtonClickListener implements View.OnClickListener {
	private PersonDetailUpdater updater;
	private PersonButton button;

	BottomButtonClickListener(final PersonDetailUpdater updater, final PersonButton button) {
		this.updater = updater;
		this.button = button;
	}

	@Override
	public final void onClick(final View view) {
		AppUtil.handleActionUrl(updater.context, this.button.url);
	}
}
