/*
 * Click listener that finishes the activity held by the given PersonDetailView; the activity
 * passed to the constructor is not kept.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.PersonDetailPageActivity;

final class BackClickListener9 implements View.OnClickListener {
	private PersonDetailView view;

	BackClickListener9(PersonDetailView view, PersonDetailPageActivity activity) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		this.view.activity.finish();
	}
}
