package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.taltania.lingshi.client1602659.CListGalleryActivity;
import com.taltania.lingshi.client1602659.R;

/**
 * Opening a gallery item restarts loading at page 1 with that item as the source.
 */
final class GalleryItemClickListener implements View.OnClickListener {

    private GalleryAdapter adapter;

    private BaseEntry item;

    GalleryItemClickListener(GalleryAdapter galleryAdapter,
    		BaseEntry galleryItem) {
        this.adapter = galleryAdapter;
        this.item = galleryItem;
    }

    public final void onClick(View view) {
    	CListGalleryActivity.clearState(this.adapter.activity);
        this.adapter.activity.pageIndex = 1;
        // Changes the current action in place: only the source changes to the item's source, and its
        // other fields are kept.
        this.adapter.activity.currentAction.sourceId = this.item.sourceId;
        // Makes RefreshListRunnable empty both lists before adding the new page.
        CListGalleryActivity.setClearLists(this.adapter.activity, true);
        // A new spinner dialog replaces the activity's dialog. The load task dismisses it, and
        // back or a touch outside cancels it.
        this.adapter.activity.progressDialog = new ProgressDialog(
                view.getContext());
        this.adapter.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.adapter.activity.progressDialog.setMessage(view.getContext().getString(
                R.string.loadingstring1));
        this.adapter.activity.progressDialog.setCancelable(true);
        this.adapter.activity.progressDialog.setCanceledOnTouchOutside(true);
        this.adapter.activity.progressDialog.show();
        new Thread(CListGalleryActivity.getLoadTask(this.adapter.activity)).start();
    }
}
