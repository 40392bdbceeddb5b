/*
 * Reloads the grid for a tapped image entry. It points the activity's current ActionItem at the
 * entry's sourceId and resets to page 1 with the list set to clear on load. It then shows a fresh
 * progress dialog and starts the load task on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;
import com.taltania.lingshi.client1602659.R;

final class ImageGridClickListener
  implements View.OnClickListener
{
	private ImageGridAdapter adapter;
  private BaseEntry item;

  ImageGridClickListener(ImageGridAdapter adapter, BaseEntry item)
  {
	  this.adapter = adapter;
	  this.item = item;
  }

  public final void onClick(View view)
  {
	  CListGridImgTxtActivity.onActionStart(adapter.activity);
	  adapter.activity.page = 1;
	  // sourceId is written into the activity's existing ActionItem. Page, sourceId and the clear
	  // flag are all set before the thread starts.
	  adapter.activity.actionItem.sourceId = this.item.sourceId;
	  
	  CListGridImgTxtActivity.setClearOnLoad(adapter.activity,true);
	  adapter.activity.progressDialog = new ProgressDialog(view.getContext());
	  adapter.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	  adapter.activity.progressDialog.setMessage(adapter.activity.getString(R.string.loadingstring1));
	  adapter.activity.progressDialog.setCancelable(true);
	  adapter.activity.progressDialog.setCanceledOnTouchOutside(true);
	  adapter.activity.progressDialog.show();
	  new Thread(CListGridImgTxtActivity.getLoadTask(adapter.activity)).start();
	  
	 
	  
  }
}
