/*
 * Click handler for the person result card. It launches the first action of the current shake
 * result with default settings, so that list must not be empty.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CShakeActivity;

final class ShakePersonClickListener implements android.view.View.OnClickListener {
	private ShakeUpdateTask owner;

	ShakePersonClickListener(ShakeUpdateTask shakeupdatetask) {
		owner = shakeupdatetask;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.startActionWithDefaults(owner.activity,
				(ActionItem) CShakeActivity.getShakeResult(owner.activity).actions.get(0));
	}
}
