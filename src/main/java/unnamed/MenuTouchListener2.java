/*
 * Hides the activity's menu bar on any title-bar touch and returns false, so the title bar still
 * handles the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.ContentShowActivity;

final class MenuTouchListener2 implements View.OnTouchListener {
	private ContentPageLayout cpLayout;
	
	MenuTouchListener2(ContentPageLayout cpLayout, ContentShowActivity activity) {
		this.cpLayout = cpLayout;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		cpLayout.activity.menuBar.hide();
		return false;
	}
	
}
