/*
 * Click listener for the third stat block that passes the person's thirdStat URL to
 * AppUtil.handleActionUrl with the updater's Activity.
 */
package unnamed;

import android.view.View;

final class ThirdStatClickListener implements View.OnClickListener {
	private PersonDetailUpdater updater;
	private PersonInfo person;

	ThirdStatClickListener(final PersonDetailUpdater updater, final PersonInfo person) {
		this.updater = updater;
		this.person = person;
	}

	@Override
	public final void onClick(final View view) {
		AppUtil.handleActionUrl(updater.context, this.person.thirdStat.url);
	}
}
