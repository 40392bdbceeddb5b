/*
 * Opens the retweeted picture of one entry in ImageViewDialogActivity, passing its URL under the
 * extra "SourceID". The entry is captured when its row is bound.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taltania.lingshi.client1602659.CListFullActivity;
import com.taltania.lingshi.client1602659.ImageViewDialogActivity;

final class RetweetImageClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		// 查看大图
		CListFullActivity.dismissMenu(adapter.activity);
		// dismissMenu is called before the viewer activity starts.
		Intent intent = new Intent(adapter.activity,
				ImageViewDialogActivity.class);
		// The adapter attaches this listener only when the retweeted picture URL is non-empty, so
		// a URL is present here.
		intent.putExtra("SourceID", item.microBlog.status.retweeted.pictureUrl);
		adapter.activity
				.startActivity(intent);
	}
	
	RetweetImageClickListener(CListFullAdapter adapter, ListEntry item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	private CListFullAdapter adapter;
	private ListEntry item;
}
