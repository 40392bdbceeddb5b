/*
 * Switches the grid to the tapped label's action: it resets the activity's state, makes that
 * action current, and reloads with the adapter's context.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListGridActivity;

final class LabelClickListener3 implements View.OnClickListener {
	private LabelListAdapter adapter;
	private ActionItem item;

	LabelClickListener3(LabelListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		CListGridActivity.resetState(this.adapter.activity);
		this.adapter.activity.currentAction = this.item;
		CListGridActivity.reload(this.adapter.activity, this.adapter.context);
	}
}
