/*
 * Finishes the album activity held by the layout when the title bar's back button is clicked.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.AlbumActivity;

final class BackClickListener2 implements View.OnClickListener {
	private AlbumLayout albumlayout;

	BackClickListener2(AlbumLayout albumlayout, AlbumActivity activity) {
		this.albumlayout = albumlayout;
	}

	@Override
	public final void onClick(View v) {
		albumlayout.activity.finish();
	}
}
