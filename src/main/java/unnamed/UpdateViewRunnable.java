/*
 * Finishes a successful load on the activity's handler. It fills the menu bar and the title from
 * the page data, then clears the loading flag and dismisses the progress dialog.
 */
package unnamed;

import android.text.Html;

import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.PersonDetailPageActivity;

final class UpdateViewRunnable implements Runnable
{

    UpdateViewRunnable(LoadPageRunnable runnable)
    {
        owner = runnable;
    }

    public final void run()
    {
        // In inner mode, the static menu bar and title of ContentActivityGroup are used instead of
        // the activity's own. Either way, the title is parsed as HTML.
        if(!PersonDetailPageActivity.isInnerMode(owner.activity))
        {
            owner.activity.menuBar.setlistAdapter(owner.activity, PersonDetailPageActivity.getPageData(owner.activity).menuItems);
            owner.activity.titleText.setText(Html.fromHtml(PersonDetailPageActivity.getPageData(owner.activity).title));
        } else
        {
            ContentActivityGroup.menuBar.setlistAdapter(owner.activity, PersonDetailPageActivity.getPageData(owner.activity).menuItems);
            ContentActivityGroup.titleText.setText(Html.fromHtml(PersonDetailPageActivity.getPageData(owner.activity).title));
        }
        PersonDetailPageActivity.setLoading(owner.activity, false);
        PersonDetailPageActivity.getProgressDialog(owner.activity).dismiss();
    }

    private LoadPageRunnable owner;
}
