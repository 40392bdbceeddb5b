/*
 * Click listener for the second stat block that passes the person's secondStat URL to
 * AppUtil.handleActionUrl with the updater's Activity.
 */
package unnamed;

import android.view.View;

final class SecondStatClickListener implements View.OnClickListener {
	private PersonDetailUpdater updater;
	private PersonInfo person;

	SecondStatClickListener(final PersonDetailUpdater updater, final PersonInfo person) {
		this.updater = updater;
		this.person = person;
	}

	@Override
	public final void onClick(final View view) {
		AppUtil.handleActionUrl(updater.context, this.person.secondStat.url);
	}
}
