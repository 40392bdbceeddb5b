/*
 * Refreshes the menu bar actions and the HTML title from the activity's last loaded page data.
 * innerMode decides whether the activity's own views or ContentActivityGroup's static ones are
 * updated, as at the end of RefreshListRunnable. If no page has loaded yet, it does nothing.
 */
package unnamed;

import android.text.Html;

import com.taltania.lingshi.client1602659.CListGalleryActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

public final class UpdateMenuRunnable implements Runnable {

    private CListGalleryActivity activity;

    public UpdateMenuRunnable(CListGalleryActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // pageData stays null until a load has returned, so running this earlier makes no change.
        if (this.activity.pageData != null) {
            if (!this.activity.innerMode) {
                this.activity.menuBar
                        .setlistAdapter(this.activity, this.activity.pageData.actions);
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
