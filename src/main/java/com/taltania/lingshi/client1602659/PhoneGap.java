/*
 * Runs a web app in a web view made here, with JavaScript, DOM storage, database and file access
 * switched on, and loads the page named by the "url" extra. The back key is handed to
 * goBackOrAskExit with listeners for exiting and for cancelling.
 */
package com.taltania.lingshi.client1602659;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.CancelDialogListener2;
import unnamed.ExitDialogListener;

/**
 * PhoneGap mode (/content/ZIDList ModeInfo type 2): the app is the web app bundled under
 * assets/www, the page of extra "url" shown in a web view of its own. Back walks its history;
 * with none left it asks before leaving the app.
 */
public class PhoneGap extends BaseActivity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// File access lets the view load pages from local files.
		webView.getSettings().setAllowFileAccess(true);
		// Links of the web app stay in it
		webView.setWebViewClient(new WebViewClient());
		mainview.removeAllViews();
		mainview.addView(webView);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Other keys keep their default handling. Back is always consumed, so the default finish
		// never happens here.
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		goBackOrAskExit(webView, new ExitDialogListener(this), new CancelDialogListener2(this));
		return true;
	}
}
