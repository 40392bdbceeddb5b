/*
 * Back-or-close handler for the content page. It goes back through the activity's history when
 * more than one entry exists, and otherwise finishes the activity.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ContentShowActivity;

/**
 * 返回事件
 *
 */
final class ContentBackCloseListener implements View.OnClickListener {

	private ContentPageLayout presenter;

	/**
	 * Only the layout is kept; its activity field is used when clicked.
	 */
	ContentBackCloseListener(ContentPageLayout layout, ContentShowActivity activity) {
		presenter = layout;
	}

	@Override
	public final void onClick(View v) {
		if (presenter.activity.history.size() > 1) {
			presenter.activity.goBack();
		} else {
			presenter.activity.finish();
		}
	}
}
