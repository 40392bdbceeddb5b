/*
 * Click handler that runs an entry's default action, which is the first action flagged isDefault
 * or else the first action. It closes the activity's menu first and does nothing when the entry
 * has no actions or a null list.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListFullActivity;

final class DefaultActionClickListener implements View.OnClickListener {
	private CListFullAdapter owner;
	private ListEntry entry;
	
	DefaultActionClickListener(CListFullAdapter owner, ListEntry entry) {
		this.owner = owner;
		this.entry = entry;
	}

	public final void onClick(View v) {
		if(entry.actions != null && entry.actions.size() > 0) {
			ActionItem target = null;
			target = (ActionItem)entry.actions.get(0);
			for(int i = 0; i < entry.actions.size(); i++) {
				if(((ActionItem)entry.actions.get(i)).isDefault) {
					target = ((ActionItem)entry.actions.get(i));
					break;
				}
			}
			if(target != null) {
				CListFullActivity.dismissMenu(owner.activity);
		    	ActionLauncher.startActionWithDefaults(owner.activity, target);
			}
		}
	}
}
