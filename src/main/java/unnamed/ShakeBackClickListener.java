/*
 * Back button handler for the shake screen that finishes the activity held by the ShakeLayout it
 * was built with.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CShakeActivity;

final class ShakeBackClickListener implements View.OnClickListener {
	private ShakeLayout layout;

	ShakeBackClickListener(ShakeLayout l, CShakeActivity activity) {
		layout = l;
	}

	@Override
	public final void onClick(View v) {
		layout.activity.finish();
	}
}
