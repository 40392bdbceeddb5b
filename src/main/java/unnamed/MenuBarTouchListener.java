/*
 * Hides the ChangeUsernameActivity's menu bar whenever the attached view is touched, and returns
 * false so the event continues to the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.ChangeUsernameActivity;

final class MenuBarTouchListener implements View.OnTouchListener
{
	private ChangeUsernameLayout owner;

	MenuBarTouchListener(ChangeUsernameLayout owner, ChangeUsernameActivity activity) 
	{
		this.owner = owner;
	}

	public final boolean onTouch(View v, MotionEvent event) 
	{
		owner.activity.menuBar.hide();

		return false;
	}
}
