/*
 * Toggles the album activity's own menu bar on each click of the title bar's menu button, reaching
 * it through the layout it holds.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.AlbumActivity;

final class MenuClickListener2 implements View.OnClickListener {
	private AlbumLayout albumlayout;

	MenuClickListener2(AlbumLayout albumlayout, AlbumActivity paramActivity) {
		this.albumlayout = albumlayout;
	}

	@Override
	public final void onClick(View paramView) {
		albumlayout.activity.menuBar.toggle();
	}
}
