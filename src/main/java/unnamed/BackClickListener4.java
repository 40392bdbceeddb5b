/*
 * Handles the back button on the list grid screen by finishing the activity that owns the layout
 * it was given.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListGridActivity;

final class BackClickListener4 implements View.OnClickListener {
	private CListGridLayout layout;

	BackClickListener4(CListGridLayout layout, CListGridActivity activity) {
		this.layout = layout;
	}

	public final void onClick(View v) {
		this.layout.activity.finish();
	}
}
