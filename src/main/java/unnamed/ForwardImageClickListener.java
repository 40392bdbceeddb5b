package unnamed;

import android.content.Intent;
import android.view.View;

import com.taltania.lingshi.client1602659.ImageViewDialogActivity;

/**
 * Tap on the forwarded post's picture: shows it full size, its URL as the "SourceID" extra.
 */
final class ForwardImageClickListener implements View.OnClickListener {
	private DetailViewBinder owner;
	private WeiboItem item;

	ForwardImageClickListener(DetailViewBinder owner, WeiboItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(owner.context, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.image.url);
		owner.context.startActivity(intent);
	}
}
