package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ContentShowActivity;

final class ContentActionTwoListener implements View.OnClickListener {
	private ContentPageLayout presenter;

	ContentActionTwoListener(ContentPageLayout contentPageLayout, ContentShowActivity activity) {
		this.presenter  = contentPageLayout;
	}

	/**
	 * Refreshes the page through the layout's activity. The activity argument is not kept.
	 */
	@Override
	public final void onClick(View v) {
		presenter.activity.refresh();
	}
}
