/*
 * Opens a web page inside the app. onCreate takes the url from the ActionItem's sourceId, prepares
 * cookie syncing and builds a WebPageView in the main view. The public fields, and the two
 * floating buttons reached through static accessors, hold state shared with the code that drives
 * the page.
 */
package com.taltania.lingshi.client1602659;

import android.os.Bundle;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.FlaggedText;
import unnamed.WebPageView;

/**
 * A web page in the app (items of type 10, innerurl: links): the item's source loaded in a web
 * view, with back, forward and reload, and the page's title in the title bar.
 */
public class WebActivity extends WebToolbarActivity {
	/** Hosted in ContentActivityGroup, whose title and menu bar are used instead of ours. */
	public boolean innerMode = false;
	/**
	 * Empty until onCreate replaces it with the item's sourceId.
	 */
	public String url = "";
	/** The title of the page last loaded. */
	public String title = "";
	/** Pages visited, the latest on top (Jump.aspx pages of the app's server left out). */
	public final Stack<FlaggedText> urlHistory = new Stack<FlaggedText>();
	/** Forward entries kept besides the web view's own history. */
	public final Stack<FlaggedText> pageStack = new Stack<FlaggedText>();

	/**
	 * Both floating buttons are null until their setters are called.
	 */
	private ImageView menuButton;
	private ImageView goBackButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		// The page client syncs cookies after every page
		CookieSyncManager.createInstance(this);
		// The ActionItem extra must be present here.
		url = ((ActionItem) getIntent().getSerializableExtra("ActionItem")).sourceId;
		mainview.removeAllViews();
		mainview.addView(new WebPageView(this, this));
	}

	/** Floats over the page while the toolbar is hidden; a tap brings the toolbar back. */
	public static ImageView getMenuButton(WebActivity activity) {
		return activity.menuButton;
	}

	public static void setMenuButton(WebActivity activity, ImageView button) {
		activity.menuButton = button;
	}

	/** Floats over the page while the toolbar is hidden; a tap goes back. */
	public static ImageView getGoBackButton(WebActivity activity) {
		return activity.goBackButton;
	}

	public static void setGoBackButton(WebActivity activity, ImageView button) {
		activity.goBackButton = button;
	}
}
