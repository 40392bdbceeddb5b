/*
 * Toggles the map activity's mapMenu on each click; nothing is reloaded here.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListMapActivity;

public final class MapRefreshClickListener implements View.OnClickListener
{
	private CListMapActivity activity;

	public MapRefreshClickListener(CListMapActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		activity.mapMenu.toggle();
	}
}
