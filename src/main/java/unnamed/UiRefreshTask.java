/*
 * Refreshes the menu actions and title from the activity's current page data. It writes to the
 * activity's own bar or, in inner mode, to the shared content group's bar. It does nothing while
 * page data is null.
 */
package unnamed;

import android.text.Html;

import com.taltania.lingshi.client1602659.CListGridActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

public final class UiRefreshTask implements Runnable {
	private CListGridActivity activity;

	public UiRefreshTask(CListGridActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		if(this.activity.pageData != null) {
			if (!this.activity.innerMode) {
				this.activity.menuBar.setlistAdapter(
						this.activity, this.activity.pageData.actions);

				this.activity.titleText.setText(Html
						.fromHtml(this.activity.pageData.title));
			} else {
				ContentActivityGroup.menuBar.setlistAdapter(this.activity, 
						this.activity.pageData.actions);
				
				ContentActivityGroup.titleText.setText(Html
						.fromHtml(this.activity.pageData.title));
			}
		}
	}
}
