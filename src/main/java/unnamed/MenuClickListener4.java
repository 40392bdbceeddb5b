/*
 * Toggles the grid activity's menu bar each time the title bar's menu button is clicked.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListGridActivity;

final class MenuClickListener4 implements View.OnClickListener {
	private CListGridLayout layout;

	MenuClickListener4(CListGridLayout layout, CListGridActivity activity) {
		this.layout = layout;
	}

	public final void onClick(View v) {
		this.layout.activity.menuBar.toggle();
	}
}
