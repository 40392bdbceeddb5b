/*
 * Turns a click into a LocationToggleRunnable posted to the map activity's handler, so the toggle
 * runs as a queued handler message.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListMapActivity;

public final class LocationToggleClickListener implements View.OnClickListener
{
	final CListMapActivity activity;

	public LocationToggleClickListener(CListMapActivity owner) 
	{
		this.activity = owner;
	}

	public final void onClick(View v) 
	{
		CListMapActivity.getHandler(activity).post(new LocationToggleRunnable(this));
	}
}
