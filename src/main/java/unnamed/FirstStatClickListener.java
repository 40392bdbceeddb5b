/*
 * Click listener for the first stat block that passes the person's firstStat URL to
 * AppUtil.handleActionUrl with the updater's Activity.
 */
package unnamed;

import android.view.View;

final class FirstStatClickListener implements View.OnClickListener {
	private PersonDetailUpdater updater;
	private PersonInfo person;

	FirstStatClickListener(final PersonDetailUpdater updater, final PersonInfo person) {
		this.updater = updater;
		this.person = person;
	}

	@Override
	public final void onClick(final View view) {
		AppUtil.handleActionUrl(updater.context, this.person.firstStat.url);
	}
}
