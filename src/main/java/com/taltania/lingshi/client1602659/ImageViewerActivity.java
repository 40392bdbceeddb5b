/*
 * Displays one picture in a zooming WebView. onCreate strips a leading img: from SourceID and
 * shows the title bar with a back button and a menu button. It fills the menu bar with two
 * ActionItems and loads the image URL sized to the screen width. The load's progress reaches the
 * window through the progress feature and ViewerProgressChromeClient.
 */
package com.taltania.lingshi.client1602659;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppUtil;
import unnamed.DensityUtil;
import unnamed.FinishClickListener3;
import unnamed.MenuAdapter;
import unnamed.ViewerButtonClickListener;
import unnamed.ViewerProgressChromeClient;
import unnamed.ViewerTouchFocusListener;
import unnamed.ViewerTouchListener;
import unnamed.ViewerWebViewClient;

/**
 * One picture (extra SourceID, its URL) in a web view that zooms, with the load's progress in the
 * window. Its menu goes back home or saves the picture.
 */
public class ImageViewerActivity extends BaseActivity {
	private String imageUrl = "";
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate, which may set the content view; requesting a window
		// feature after that throws.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		// A content page's "img:" link to a picture file comes whole (AppUtil.handleContentUrl)
		imageUrl = getIntent().getStringExtra("SourceID").replaceFirst("^img:", "");

		initView();
		leftLayout.setVisibility(View.VISIBLE);
		titlebar.setVisibility(View.VISIBLE);
		btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
		btn_left.setOnClickListener(new FinishClickListener3(this));
		btn_menu.setOnClickListener(new ViewerButtonClickListener(this));
		titlebar.setOnTouchListener(new ViewerTouchListener(this));

		// The menu: back home (100) and save the picture (105)
		ArrayList items = new ArrayList();
		ActionItem home = new ActionItem();
		home.type = 100;
		items.add(home);
		ActionItem save = new ActionItem();
		save.type = 105;
		items.add(save);
		menuBar.menuList.setAdapter(new MenuAdapter(this, this, items));

		webView = new WebView(this);
		mainview.removeAllViews();
		mainview.addView(webView);
		// Zoom controls, wide viewport and overview mode together open the picture fitted to the
		// width and let it be zoomed.
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setOnTouchListener(new ViewerTouchFocusListener(this));
		webView.setWebChromeClient(new ViewerProgressChromeClient(this));
		webView.setWebViewClient(new ViewerWebViewClient(this));
		// The URL is sized to the screen width, matching the fitted view set up above.
		webView.loadUrl(AppUtil.getImageUrl(this, imageUrl, DensityUtil.getScreenWidth(this)));
	}

	/** The picture's own URL, as given. */
	public static String getImageUrl(ImageViewerActivity activity) {
		return activity.imageUrl;
	}
}
