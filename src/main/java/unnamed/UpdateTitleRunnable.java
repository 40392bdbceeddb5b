/*
 * Rewrites the full list's title from its last result, parsed as HTML. It goes to the activity's
 * own title text, or to ContentActivityGroup's shared title in inner mode. Nothing happens before
 * a result exists.
 */
package unnamed;

import android.text.Html;

import com.taltania.lingshi.client1602659.CListFullActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

public final class UpdateTitleRunnable implements Runnable {
	private CListFullActivity activity;

	public UpdateTitleRunnable(CListFullActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (this.activity.result != null) {
			if (!this.activity.innerMode) {
				this.activity.titleText.setText(Html.fromHtml(this.activity.result.title));
			} else {
				ContentActivityGroup.titleText.setText(Html
						.fromHtml(this.activity.result.title));
			}
		}
	}
}
