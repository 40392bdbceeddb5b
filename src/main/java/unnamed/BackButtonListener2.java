/*
 * Click handler that closes the activity held by the given MapCardView; the constructor's activity
 * argument is not kept.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.MapCardActivity;

final class BackButtonListener2 implements View.OnClickListener{

	private MapCardView view;
	BackButtonListener2(MapCardView view, MapCardActivity activity) {
		this.view = view;
	}

	public final void onClick(View v) {
		view.activity.finish();
	}
}
