/*
 * Applies a tapped label: it clears the activity's state, makes the label the current action, then
 * calls loadAction with the adapter's context, so the load sees the new action.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListGalleryActivity;

final class LabelClickListener implements View.OnClickListener {
    private LabelAdapter adapter;

    private ActionItem label;

    LabelClickListener(LabelAdapter labelAdapter,
            ActionItem label) {
        this.adapter = labelAdapter;
        this.label = label;
    }

    public final void onClick(View view) {
    	CListGalleryActivity.clearState(this.adapter.activity);
        this.adapter.activity.currentAction = this.label;
        CListGalleryActivity.loadAction(this.adapter.activity,
                this.adapter.context);
    }
}
