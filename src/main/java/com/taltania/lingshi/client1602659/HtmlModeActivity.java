/*
 * Turns the app into one web site taken from the WebModeInfo extra. onCreate inflates the htmlmode
 * layout, wires the bar buttons and drag handles to their listeners, configures the WebView and
 * loads modeInfo.url. Page loads report back through HtmlWebViewClient and
 * ConfirmAlertChromeClient, and back presses go through goBackOrAskExit. The drag listeners keep
 * their touch state in downY and the inherited last-Y value through the static accessors, and move
 * navigationBar, the toolbar, collapsedBar and followView.
 */
package com.taltania.lingshi.client1602659;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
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
public class HtmlModeActivity extends WebToolbarActivity {
	/** The mode as the server sent it (extra "WebModeInfo"): the site's URL and its options. */
	public ZidResult.ModeInfo modeInfo;
	/** Pages visited, the latest on top (Jump.aspx pages of the app's server left out). */
	public final Stack<FlaggedText> history = new Stack<FlaggedText>();
	/** The raw title of the page last loaded, null when it has none. */
	public String pageTitle = "";

	private View navigationBar;
	private View collapsedBar;
	private View followView;
	private TextView titleView;
	private int downY = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		// The page client syncs cookies after every page
		CookieSyncManager.createInstance(this);
		// Required: without it, the loadUrl at the end of onCreate throws on a null modeInfo.
		modeInfo = (ZidResult.ModeInfo) getIntent().getSerializableExtra("WebModeInfo");
		mainview.removeAllViews();
		View layout = View.inflate(this, R.layout.htmlmode, null);
		mainview.addView(layout);
		navigationBar = layout.findViewById(R.id.htmlnavbar);
		titleView = (TextView) layout.findViewById(R.id.htmltitle);
		// The toolbar is kept by the parent class and read back through getToolBar.
		setToolbar(this, (LinearLayout) layout.findViewById(R.id.htmltoolbar));
		collapsedBar = layout.findViewById(R.id.htmlcollapsed);
		followView = layout.findViewById(R.id.htmlhandle);
		webView = (WebView) layout.findViewById(R.id.htmlwebview);

		layout.findViewById(R.id.htmlnavback).setOnClickListener(new HtmlBackClickListener(this));
		layout.findViewById(R.id.htmlback).setOnClickListener(new BackButtonListener(this));
		layout.findViewById(R.id.htmlforward).setOnClickListener(new ForwardClickListener(this));
		layout.findViewById(R.id.htmlreload).setOnClickListener(new ReloadClickListener(this));
		// The handle and the folded bar each get their own drag listener.
		followView.setOnTouchListener(new DragTouchListener2(this));
		collapsedBar.setOnTouchListener(new DragTouchListener(this));
		// Until a page sets a title, the bar shows the activity's own.
		titleView.setText(getTitle());

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setSaveFormData(false);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setOnTouchListener(new ToggleBarTouchListener(this));
		webView.setDownloadListener(new DownloadPromptListener(this));
		webView.setWebChromeClient(new ConfirmAlertChromeClient(this));
		webView.setWebViewClient(new HtmlWebViewClient(this));
		// Pages see a JavaScript object named zhuievent, backed by HtmlModeHelper.
		webView.addJavascriptInterface(new HtmlModeHelper(this), "zhuievent");
		// Network images are blocked before the first load starts.
		webView.getSettings().setBlockNetworkImage(true);
		webView.loadUrl(modeInfo.url);
	}

	/** The page client sets the activity's title; the navigation bar shows it. */
	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		// titleView stays null until onCreate has inflated the layout.
		if (titleView != null)
			titleView.setText(title);
	}

	/** Back walks the site's history; with none left it asks before leaving the app. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		// Returns true so the back key never reaches the default handling, which would finish the
		// activity.
		goBackOrAskExit(webView, new ExitClickListener(this), new CancelClickListener2(this));
		return true;
	}

	public static View getNavigationBar(HtmlModeActivity activity) {
		return activity.navigationBar;
	}

	public static View getToolBar(HtmlModeActivity activity) {
		return getToolbar(activity);
	}

	/** Shown while the bars are folded away: a floating back button, dragged like the handle. */
	public static View getCollapsedBar(HtmlModeActivity activity) {
		return activity.collapsedBar;
	}

	/** The handle, which moves along with the folded bar's back button. */
	public static View getFollowView(HtmlModeActivity activity) {
		return activity.followView;
	}

	public static int getLastY(HtmlModeActivity activity) {
		return getLastTouchY(activity);
	}

	public static void setLastY(HtmlModeActivity activity, int y) {
		setLastTouchY(activity, y);
	}

	public static int getDownY(HtmlModeActivity activity) {
		return activity.downY;
	}

	public static void setDownY(HtmlModeActivity activity, int y) {
		activity.downY = y;
	}
}
