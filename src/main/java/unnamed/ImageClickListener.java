/*
 * Click handler that opens ImageViewDialogActivity from the binder's context, passing the item's
 * image URL as an intent extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taltania.lingshi.client1602659.ImageViewDialogActivity;

/**
 * Tap on a post's picture (or its forwarded post's): shows it full size, its URL as the "SourceID" extra.
 */
final class ImageClickListener implements View.OnClickListener {
	private DetailViewBinder owner;
	private WeiboItem item;

	ImageClickListener(DetailViewBinder owner, WeiboItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(owner.context, ImageViewDialogActivity.class);
		// item.image is read at click time, not when the listener is built, and must be non-null
		// by then.
		intent.putExtra("SourceID", item.image.url);
		owner.context.startActivity(intent);
	}
}
