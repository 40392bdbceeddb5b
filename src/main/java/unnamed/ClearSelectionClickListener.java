/*
 * Click handler that clears the activity's current selection, then shows the empty-selection view
 * and removes the selection view from the layout.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ActionActivity;

public final class ClearSelectionClickListener implements View.OnClickListener {
    private ActionActivity activity;

    public ClearSelectionClickListener(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Null marks that nothing is selected; the two visibility changes below keep the screen
        // matching that state.
        this.activity.selection = null;
        this.activity.selectionEmptyView.setVisibility(View.VISIBLE);
        this.activity.selectionView.setVisibility(View.GONE);
    }
}
