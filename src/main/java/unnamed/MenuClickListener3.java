/*
 * Toggles the activity's menu bar when the menu button, wired by GridContentView outside inner
 * mode, is pressed.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;

final class MenuClickListener3
        implements View.OnClickListener
{
	private GridContentView owner;
	
	MenuClickListener3(GridContentView paramGridContentView,CListGridImgTxtActivity activity)
	{
		this.owner=paramGridContentView;
	}

	public final void onClick(View paramView)
	{
		owner.activity.menuBar.toggle(); 
	}
}
