/*
 * Handles a choice in the label dialog built from a PageResult. Indices below the action count
 * launch that ActionItem through ActionLauncher, and the index equal to the count starts the
 * activity's load task on a new thread, unless the result is the last page. For example, with 3
 * actions, choice 2 launches the third action, choice 3 loads more, and choice 4 does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.CListGalleryActivity;

public final class LabelDialogClickListener implements DialogInterface.OnClickListener {

    private CListGalleryActivity activity;

    private PageResult group;

    private CharSequence[] items;

    public LabelDialogClickListener(CListGalleryActivity activity, PageResult pageResult, CharSequence[] items) {
        this.activity = activity;
        this.group = pageResult;
        this.items = items;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        if (which < this.group.actions.size()) {
            ActionLauncher.launchAction(
                    this.activity, (ActionItem) this.group.actions.get(which));
        } else {
            // The entry after the labels loads the next page
            if ((which == this.group.actions.size())
                    && (!this.group.isLastPage)) {
                new Thread(CListGalleryActivity.getLoadTask(this.activity)).start();
            }else {
            }
        }
    }
}
