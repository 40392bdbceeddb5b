package com.taltania.lingshi.client1602659;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Stack;

import unnamed.BackButtonListener;
import unnamed.CancelClickListener2;
import unnamed.ConfirmAlertChromeClient;
import unnamed.DownloadPromptListener;
import unnamed.DragTouchListener;
import unnamed.DragTouchListener2;
import unnamed.ExitClickListener;
import unnamed.FlaggedText;
import unnamed.ForwardClickListener;
import unnamed.HtmlBackClickListener;
import unnamed.HtmlModeHelper;
import unnamed.HtmlWebViewClient;
import unnamed.ReloadClickListener;
import unnamed.ToggleBarTouchListener;
import unnamed.ZidResult;

/**
 * HTML mode: the whole app is the web site the server names (/content/ZIDList ModeInfo type 1),
 * under a navigation bar with the page title and over a toolbar with back, forward and reload.
 * The handle beside the toolbar drags both up and down; a tap on it folds the bars away, leaving
 * a floating back button beside it.
 */
public class HtmlModeActivity extends BaseActivity {
	/** The mode as the server sent it (extra "WebModeInfo"): the site's URL and its options. */
	public ZidResult.ModeInfo modeInfo;
	public WebView webView;
	/** Pages visited, the latest on top (Jump.aspx pages of the app's server left out). */
	public final Stack<FlaggedText> history = new Stack<FlaggedText>();
	/** The raw title of the page last loaded, null when it has none. */
	public String pageTitle = "";

	private View navigationBar;
	private View toolBar;
	private View collapsedBar;
	private View followView;
	private TextView titleView;
	private int lastY = 0;
	private int downY = 0;
	private boolean dragging = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		// The page client syncs cookies after every page
		CookieSyncManager.createInstance(this);
		modeInfo = (ZidResult.ModeInfo) getIntent().getSerializableExtra("WebModeInfo");
		mainview.removeAllViews();
		View layout = View.inflate(this, R.layout.htmlmode, null);
		mainview.addView(layout);
		navigationBar = layout.findViewById(R.id.htmlnavbar);
		titleView = (TextView) layout.findViewById(R.id.htmltitle);
		toolBar = layout.findViewById(R.id.htmltoolbar);
		collapsedBar = layout.findViewById(R.id.htmlcollapsed);
		followView = layout.findViewById(R.id.htmlhandle);
		webView = (WebView) layout.findViewById(R.id.htmlwebview);

		layout.findViewById(R.id.htmlnavback).setOnClickListener(new HtmlBackClickListener(this));
		layout.findViewById(R.id.htmlback).setOnClickListener(new BackButtonListener(this));
		layout.findViewById(R.id.htmlforward).setOnClickListener(new ForwardClickListener(this));
		layout.findViewById(R.id.htmlreload).setOnClickListener(new ReloadClickListener(this));
		followView.setOnTouchListener(new DragTouchListener2(this));
		collapsedBar.setOnTouchListener(new DragTouchListener(this));
		titleView.setText(getTitle());

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setSaveFormData(false);
		webView.setScrollBarStyle(0);
		webView.setOnTouchListener(new ToggleBarTouchListener(this));
		webView.setDownloadListener(new DownloadPromptListener(this));
		webView.setWebChromeClient(new ConfirmAlertChromeClient(this));
		webView.setWebViewClient(new HtmlWebViewClient(this));
		webView.addJavascriptInterface(new HtmlModeHelper(this), "zhuievent");
		webView.getSettings().setBlockNetworkImage(true);
		webView.loadUrl(modeInfo.url);
	}

	/** The page client sets the activity's title; the navigation bar shows it. */
	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		if (titleView != null)
			titleView.setText(title);
	}

	/** Back walks the site's history; with none left it asks before leaving the app. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			new AlertDialog.Builder(this)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(R.string.warnstring5)
					.setPositiveButton(R.string.ensure, new ExitClickListener(this))
					.setNegativeButton(R.string.cancel, new CancelClickListener2(this))
					.show();
		}
		return true;
	}

	public static View getNavigationBar(HtmlModeActivity activity) {
		return activity.navigationBar;
	}

	public static View getToolBar(HtmlModeActivity activity) {
		return activity.toolBar;
	}

	/** Shown while the bars are folded away: a floating back button, dragged like the handle. */
	public static View getCollapsedBar(HtmlModeActivity activity) {
		return activity.collapsedBar;
	}

	/** The handle, which moves along with the folded bar's back button. */
	public static View getFollowView(HtmlModeActivity activity) {
		return activity.followView;
	}

	/** The bars are dragged no lower than the bottom of the screen's area. */
	public static int getMaxBottom(HtmlModeActivity activity) {
		return activity.mainview.getHeight();
	}

	public static int getLastY(HtmlModeActivity activity) {
		return activity.lastY;
	}

	public static void setLastY(HtmlModeActivity activity, int y) {
		activity.lastY = y;
	}

	public static int getDownY(HtmlModeActivity activity) {
		return activity.downY;
	}

	public static void setDownY(HtmlModeActivity activity, int y) {
		activity.downY = y;
	}

	public static boolean isDragging(HtmlModeActivity activity) {
		return activity.dragging;
	}

	public static void setDragging(HtmlModeActivity activity, boolean dragging) {
		activity.dragging = dragging;
	}
}
