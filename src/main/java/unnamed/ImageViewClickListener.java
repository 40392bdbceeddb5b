/*
 * On click, starts an ImageDownloadTask for the image URL that ImageViewerActivity returns for the
 * host adapter's activity.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ImageViewerActivity;

final class ImageViewClickListener implements
	View.OnClickListener {
	private MenuAdapter host;

	ImageViewClickListener(MenuAdapter adapter) {
	    host = adapter;
	}

	public final void onClick(View view) {
		new ImageDownloadTask(host.activity, ImageViewerActivity.getImageUrl(host.activity)).execute(new Void[0]);
	}

}
