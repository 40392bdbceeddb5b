/*
 * Opens ImageViewDialogActivity for a weibo item's own picture. It passes the picture string as
 * the "SourceID" extra and starts the activity from the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taltania.lingshi.client1602659.ImageViewDialogActivity;

final class WeiboImageClickListener2 implements View.OnClickListener{

	private PersonWeiboAdapter adapter;
	private WeiboItem2 item;
	
	WeiboImageClickListener2(PersonWeiboAdapter adapter, WeiboItem2 item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		Intent intent_imageview = new Intent(adapter.context, ImageViewDialogActivity.class);
		intent_imageview.putExtra("SourceID", item.picture);
		adapter.context.startActivity(intent_imageview);
	}
}
