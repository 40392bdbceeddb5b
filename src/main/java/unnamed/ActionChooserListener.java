/*
 * Handles taps in the action chooser dialog: a tap on any row except the last starts that row's
 * action with default parameters, and the last row does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

final class ActionChooserListener implements DialogInterface.OnClickListener {
	private CharSequence[] items;
	private Activity activity;
	private ArrayList actionItems;

	ActionChooserListener(CharSequence[] items,
			Activity activity, ArrayList actionItems) {
		this.items = items;
		this.activity = activity;
		this.actionItems = actionItems;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// The chooser adds a cancel label after the actions, so the last index has no matching
		// action item.
		if (which < items.length - 1) {
			ActionLauncher.startActionWithDefaults(activity, (ActionItem)actionItems.get(which));
		}
	}
}
