/*
 * Menu button handler that toggles the registration activity's menu bar, reached through the given
 * RegView.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.RegActivity;

final class RegMenuClickListener implements View.OnClickListener{

	private RegView view;
	RegMenuClickListener(RegView view,final RegActivity activity){
		this.view = view;
	}

	public final void onClick(View v) {
		view.activity.menuBar.toggle();
	}
}
