/*
 * Switches the grid activity to a tapped label. After onActionStart, the label becomes the
 * activity's current ActionItem, and then reloadLabel is called with the adapter's context.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;

final class LabelClickListener2
        implements View.OnClickListener
{
	private LabelAdapter2 adapter;
	private ActionItem label;
	
  LabelClickListener2(LabelAdapter2 adapter, ActionItem label)
  {
	  this.adapter = adapter;
	  this.label = label;
  }

  public final void onClick(View view)
  {
	  CListGridImgTxtActivity.onActionStart(adapter.activity);
	  
	  adapter.activity.actionItem=label;
	  CListGridImgTxtActivity.reloadLabel(adapter.activity, adapter.context);  
  }
}
