/*
 * Launches an entry's chosen action when its grid cell is tapped; entries without actions ignore
 * the tap.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListGridActivity;

final class GridItemClickListener implements View.OnClickListener {
	private GridImageAdapter adapter;
	private ListEntry item;

	GridItemClickListener(GridImageAdapter adapter, ListEntry item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		if ((this.item.actions != null) && (this.item.actions.size() > 0)) {
			// Prefer the default action, otherwise fall back to the first one
			ActionItem action = (ActionItem) this.item.actions.get(0);
			// Example: with actions [A, B, C] and only B marked default, B is launched; with none
			// marked, A is launched.
			for (int j = 0; j < this.item.actions.size(); j++) {
				if (((ActionItem) this.item.actions.get(j)).isDefault) {
					action = (ActionItem) this.item.actions.get(j);
					break;
				}
			}

			if (action != null) {
				// The activity's state is reset before the action starts.
				CListGridActivity.resetState(this.adapter.activity);
				ActionLauncher.launchAction(this.adapter.activity, action);
			}
		}
	}
}
