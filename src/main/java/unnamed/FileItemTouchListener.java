/*
 * Gives a file list row press feedback. It sets the press color on ACTION_DOWN and restores the
 * row's stripe color on any later action except ACTION_MOVE.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.R;

final class FileItemTouchListener implements View.OnTouchListener {

	private int position;

	FileItemTouchListener(FileListAdapter fileListAdapter, int position) {
		this.position = position;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		} else {
			if (event.getAction() != MotionEvent.ACTION_MOVE) {
				// Uses the same odd/even rule as FileListAdapter: position 3 gets listcolor1 and
				// position 4 gets listcolor2.
				if (position % 2 == 1) {
					v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
				} else {
					v.setBackgroundColor(v.getResources().getColor(R.color.listcolor2));
				}
			}
		}
		// Returning false lets the row's click listener still receive the click.
		return false;
	}

}
