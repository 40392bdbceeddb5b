/*
 * Opens or closes the ChangeUsernameActivity's menu bar on each click of the view it is attached
 * to.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ChangeUsernameActivity;

final class MenuBarClickListener implements View.OnClickListener
{
	private ChangeUsernameLayout owner;

	MenuBarClickListener(ChangeUsernameLayout owner, ChangeUsernameActivity activity) 
	{
		this.owner = owner;
	}

	public final void onClick(View v) 
	{
		owner.activity.menuBar.toggle();
	}
}
