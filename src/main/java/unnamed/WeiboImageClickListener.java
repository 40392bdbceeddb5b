/*
 * Opens an entry's own microblog picture in ImageViewDialogActivity, passing the URL under the
 * extra "SourceID", after dismissing the activity's menu.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taltania.lingshi.client1602659.CListFullActivity;
import com.taltania.lingshi.client1602659.ImageViewDialogActivity;

final class WeiboImageClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {
		// 查看大图
		CListFullActivity.dismissMenu(adapter.activity);
		Intent intent = new Intent(adapter.activity,
				ImageViewDialogActivity.class);
		// The adapter attaches this only to entries without a retweet that have a non-empty
		// pictureUrl.
		intent.putExtra("SourceID",
				item.microBlog.status.pictureUrl);
		adapter.activity
				.startActivity(intent);
	}

	WeiboImageClickListener(CListFullAdapter adapter, ListEntry item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	private CListFullAdapter adapter;
	private ListEntry item;
}
