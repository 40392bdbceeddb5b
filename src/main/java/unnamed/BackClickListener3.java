/*
 * Finishes the grid activity when the back button that GridContentView sets up outside inner mode
 * is pressed.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;

final class BackClickListener3
        implements View.OnClickListener
{
	private GridContentView owner;
	
  BackClickListener3(GridContentView owner,CListGridImgTxtActivity activity)
  {
	  this.owner=owner;
  }

  public final void onClick(View v)
  {
    this.owner.activity.finish();
  }
}
