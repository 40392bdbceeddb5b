/*
 * Handler for the >> button that FullListAdapter shows on entries with more than one action. It
 * closes the menu and has ActionLauncher offer all of the entry's actions.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListFullActivity;

final class MultiActionClickListener implements View.OnClickListener {
	private FullListAdapter owner;
	private BaseEntry item;
	
	MultiActionClickListener(FullListAdapter owner, BaseEntry item) {
		this.owner = owner;
		this.item = item;
	}

	public final void onClick(View v) {
		CListFullActivity.dismissMenu(owner.activity);
		ActionLauncher.showActionChooser(owner.activity, item.actions);
	}
}
