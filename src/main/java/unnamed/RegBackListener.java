/*
 * Back button handler that finishes the registration activity held by the given RegView; the
 * activity argument is unused.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.RegActivity;

final class RegBackListener implements View.OnClickListener{

	private RegView view;
	RegBackListener(RegView view,final RegActivity activity){
		this.view = view;
	}

	public final void onClick(View v) {
		view.activity.finish();
	}
}
