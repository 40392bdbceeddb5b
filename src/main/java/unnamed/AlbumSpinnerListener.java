/*
 * On each selection, allows swiping of the outer view only while the first item is selected, and
 * writes a 1-based "x/N" counter; for example, position 2 of 5 pictures shows "3/5".
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.taltania.lingshi.client1602659.AlbumActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

final class AlbumSpinnerListener implements AdapterView.OnItemSelectedListener {
	@Override
	public final void onItemSelected(
			AdapterView<?> parent,
			View v, int position,
			long id) {
		// In inner mode the shared ContentActivityGroup.mainView is switched along with the
		// activity's own mainview; otherwise only the activity's view is switched.
		if (AlbumActivity
				.isInnerMode(owner.activity)) {
			// viewflipper
			// lock(view flipper)
			if (position == 0) {
				ContentActivityGroup.mainView.setTouchable(true);
				owner.activity.mainview
						.setTouchable(true);
			} else {
				ContentActivityGroup.mainView.setTouchable(false);
				owner.activity.mainview
						.setTouchable(false);
			}
		} else {
			// mainview
			// 后一页时不能向前滑动。
			if (position == 0) {
				owner.activity.mainview
						.setTouchable(true);
			} else {
				owner.activity.mainview
						.setTouchable(false);
			}
		}

		// 根据是第几项来显示x/N
		AlbumActivity
				.getNumberView(owner.activity)
				.setText(
						(position + 1)
								+ "/"
								+ AlbumActivity
										.getPicList(owner.activity).length);

	}

	@Override
	public final void onNothingSelected(
			AdapterView<?> parent) {
	}
	
	AlbumSpinnerListener(AlbumLayout owner,
			AlbumActivity activity) {
		this.owner = owner;
	}

	/**
	 * All callbacks reach the activity through owner.activity.
	 */
	private AlbumLayout owner;
}
