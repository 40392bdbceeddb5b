package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;

final class ListTouchListener implements View.OnTouchListener 
{
	private GridContentView owner;

	ListTouchListener(GridContentView owner, CListGridImgTxtActivity activity) 
	{
		this.owner = owner;
	}

	public final boolean onTouch(View v, MotionEvent event) 
	{
		owner.activity.menuBar.hide();
		return false;
	}
}
