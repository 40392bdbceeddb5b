package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;

final class BackClickListener3
        implements View.OnClickListener
{
	private GridContentView owner;
	
  /**
   * The activity argument is unused; the owner's activity is finished.
   */
  BackClickListener3(GridContentView paramGridContentView,CListGridImgTxtActivity activity)
  {
	  this.owner=paramGridContentView;
  }

  public final void onClick(View paramView)
  {
    this.owner.activity.finish();
  }
}
