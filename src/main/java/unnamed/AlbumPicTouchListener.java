/*
 * Closes the shared group menu bar on any gallery touch in inner mode, returning false so the
 * gallery still handles the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.AlbumActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

final class AlbumPicTouchListener implements View.OnTouchListener {
	AlbumPicTouchListener(AlbumLayout layout, AlbumActivity activity) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		ContentActivityGroup.menuBar.hide();
		return false;
	}
}
