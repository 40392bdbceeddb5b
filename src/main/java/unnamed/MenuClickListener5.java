/*
 * Toggles the activity's menu bar when the title-bar menu button is tapped; MenuTouchListener2 and
 * ContentMenuTouchListener hide it again.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ContentShowActivity;

final class MenuClickListener5 implements View.OnClickListener {
	private ContentPageLayout cpLayout;
	
	MenuClickListener5(ContentPageLayout cpLayout, ContentShowActivity activity) {
		this.cpLayout = cpLayout;
	}
	
	@Override
	public final void onClick(View arg0) {
		cpLayout.activity.menuBar.toggle();
	}
	
}
