/*
 * Finishes the CListMapActivity on any click of the view it is attached to.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListMapActivity;

public final class MapBackClickListener implements View.OnClickListener
{
	private CListMapActivity activity;

	public MapBackClickListener(CListMapActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		activity.finish();
	}
}
