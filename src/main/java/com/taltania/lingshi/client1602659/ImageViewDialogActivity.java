/*
 * Shows a single picture. onCreate reads SourceID, puts an ImageView with a 240 dp minimum size in
 * the content area, and asks imageDownload to load a URL sized to match, passing graybmp. When the
 * image is tapped, OpenViewerClickListener reads the source back through getSourceId.
 */
package com.taltania.lingshi.client1602659;

import android.os.Bundle;
import android.widget.ImageView;

import unnamed.AppUtil;
import unnamed.DensityUtil;
import unnamed.OpenViewerClickListener;

/**
 * A picture (extra SourceID, its URL) shown small over the screen before; a tap opens it in the
 * image viewer.
 */
public class ImageViewDialogActivity extends BaseActivity {
	private String sourceId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		sourceId = getIntent().getStringExtra("SourceID");
		// 240 dp in pixels, e.g. 480 px at density 2; used both as the view's minimum and as the
		// requested image size.
		int size = DensityUtil.dipToPx(this, 240);
		ImageView image = new ImageView(this);
		image.setMinimumWidth(size);
		image.setMinimumHeight(size);
		image.setOnClickListener(new OpenViewerClickListener(this));
		mainview.removeAllViews();
		mainview.addView(image);
		imageDownload.loadImage(this, AppUtil.getImageUrl(this, sourceId, size), image, graybmp, 0, 0, null, 0);
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
