package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ContentShowActivity;

final class ContentActionOneListener implements View.OnClickListener {
	private ContentPageLayout presenter;

	ContentActionOneListener(ContentPageLayout contentPageLayout, ContentShowActivity activity) {
		this.presenter  = contentPageLayout;
	}

	/**
	 * Goes forward. The activity argument is not kept; the layout's activity is used.
	 */
	@Override
	public final void onClick(View v) {
		presenter.activity.goForward();
	}
}
