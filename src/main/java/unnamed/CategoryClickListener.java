/*
 * Reloads the grid for one category entry when its image is tapped.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.taltania.lingshi.client1602659.CListGridActivity;
import com.taltania.lingshi.client1602659.R;

final class CategoryClickListener implements View.OnClickListener {
	private CategoryGridAdapter adapter;
	private BaseEntry item;

	CategoryClickListener(CategoryGridAdapter adapter, BaseEntry item) {
		this.adapter = adapter;
		this.item = item;
	}

	/**
	 * Choosing a category restarts paging at 1 with the category's source written into the current
	 * action, then loads on a background thread.
	 */
	public final void onClick(View v) {
		CListGridActivity.resetState(this.adapter.activity);
		this.adapter.activity.page = 1;
		this.adapter.activity.currentAction.sourceId = this.item.sourceId;
		// The reset flag makes the refresh after loading clear both entry lists, and page 1 makes
		// it install a fresh adapter, so the grid is replaced rather than appended to.
		CListGridActivity.setReset(this.adapter.activity, true);
		
		// A new dialog is built on each tap and replaces the activity's reference, so the later
		// refresh dismisses this one.
		this.adapter.activity.progressDialog = new ProgressDialog(v.getContext());
		this.adapter.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.adapter.activity.progressDialog
				.setMessage(this.adapter.activity.getString(R.string.loadingstring1));
		this.adapter.activity.progressDialog.setCancelable(true);
		this.adapter.activity.progressDialog.setCanceledOnTouchOutside(true);
		this.adapter.activity.progressDialog.show();
		
		new Thread(CListGridActivity.createLoader(this.adapter.activity)).start();
	}
}
