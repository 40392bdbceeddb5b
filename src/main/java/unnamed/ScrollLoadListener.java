package unnamed;

import android.app.ProgressDialog;
import android.widget.AbsListView;

import com.taltania.lingshi.client1602659.CListGridActivity;
import com.taltania.lingshi.client1602659.R;

final class ScrollLoadListener
    implements 
    android.widget.AbsListView.OnScrollListener {
  private CListGridLayout list;
  private int lastPosition;
  
  ScrollLoadListener(CListGridLayout gridLayout, CListGridActivity gridActivity) {
    this.list = gridLayout;
    this.lastPosition = -1;
  }

  /**
   * Fires when the last item becomes visible and the list is longer than the screen. lastPosition
   * stops repeated callbacks at the same position from loading the same page twice; page 1
   * (loaded anew after a label or category) lets the end load page 2 again.
   */
  public final void onScroll(AbsListView view, int position, int visibleItemCount, int totalItemCount) {
    if ((visibleItemCount < totalItemCount) && (position + visibleItemCount == totalItemCount)
        && (position != this.lastPosition || this.list.activity.page == 1)) {
      this.lastPosition = position;
      // A load starts only while pages remain and none is running.
      if ((this.list.activity.page < this.list.activity.pageCount) && !this.list.activity.loading) {
        CListGridActivity.setReset(this.list.activity, false);
        this.list.activity.page++;
        // Each page load shows a new cancellable spinner dialog; style 0 is
        // ProgressDialog.STYLE_SPINNER.
        this.list.activity.progressDialog = new ProgressDialog(this.list.activity);
        this.list.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.list.activity.progressDialog.setMessage(this.list.activity.getString(R.string.loadingstring1));
        this.list.activity.progressDialog.setCancelable(true);
        this.list.activity.progressDialog.setCanceledOnTouchOutside(true);
        this.list.activity.progressDialog.show();
        // The page loads on a background thread.
        new Thread(CListGridActivity.createLoader(this.list.activity)).start();
      }
    }
  }

  public final void onScrollStateChanged(AbsListView absListView, int i) {
  }
}
