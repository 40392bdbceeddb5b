/*
 * Menu button handler for the shake screen that opens or closes the activity's menu bar on each
 * click.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CShakeActivity;

final class ShakeMenuClickListener implements android.view.View.OnClickListener {
	private ShakeLayout layout;

	ShakeMenuClickListener(ShakeLayout l, CShakeActivity activity) {
		layout = l;
	}

	@Override
	public final void onClick(View v) {
		layout.activity.menuBar.toggle();
	}
}
