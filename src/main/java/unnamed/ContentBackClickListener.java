/*
 * Back handler for the content page. It steps back while the activity's history holds more than
 * one entry, and otherwise finishes the activity.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ContentShowActivity;

/**
 * 返回事件
 *
 */
final class ContentBackClickListener implements View.OnClickListener {

	private ContentPageLayout presenter;

	ContentBackClickListener(ContentPageLayout layout, ContentShowActivity activity) {
		presenter = layout;
	}

	@Override
	public final void onClick(View v) {
		// With one entry or none there is nothing earlier to show, so the screen closes instead.
		if (presenter.activity.history.size() > 1) {
			presenter.activity.goBack();
		} else {
			presenter.activity.finish();
		}
	}
}
