/*
 * Opens ImageViewDialogActivity for a retweet's picture. It passes the picture string as the
 * "SourceID" extra and starts the activity from the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taltania.lingshi.client1602659.ImageViewDialogActivity;

final class ReTweetImageClickListener implements View.OnClickListener{

	private PersonWeiboAdapter adapter;
	private ReTweetItem retweet;
	
	ReTweetImageClickListener(PersonWeiboAdapter adapter, ReTweetItem retweet) {
		this.adapter = adapter;
		this.retweet = retweet;
	}

	public final void onClick(View v) {
		Intent intent_imageview = new Intent(adapter.context, ImageViewDialogActivity.class);
		intent_imageview.putExtra("SourceID", retweet.picture);
		adapter.context.startActivity(intent_imageview);
	}
}
