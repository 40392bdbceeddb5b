/*
 * Click handler for an entry's action button that closes the full-list menu. It then has
 * ActionLauncher show a chooser over all of the entry's actions.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListFullActivity;

final class ItemActionClickListener2 implements View.OnClickListener {
	private CListFullAdapter owner;
	private ListEntry entry;
	
	ItemActionClickListener2(CListFullAdapter owner, ListEntry entry) {
		this.owner = owner;
		this.entry = entry;
	}

	public final void onClick(View v) {
		CListFullActivity.dismissMenu(owner.activity);
		ActionLauncher.showActionChooser(owner.activity, entry.actions);
	}
}
