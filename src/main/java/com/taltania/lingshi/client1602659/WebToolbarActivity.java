/*
 * An abstract base that only stores state for its web screens: the web view, the toolbar and its
 * three buttons, and the touch state of a drag. The private fields are set and read through static
 * accessor pairs, so subclasses and their helper objects share one place for them.
 */
package com.taltania.lingshi.client1602659;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * What the web screens share (ContentShowActivity, WebActivity, HtmlModeActivity): the web view,
 * the toolbar under it with back, forward and reload (HtmlModeActivity keeps no fields of these
 * buttons), and the state of dragging the toolbar or its floating buttons up and down.
 */
public abstract class WebToolbarActivity extends BaseActivity {
	/**
	 * Public and not set here; a subclass or its helpers must assign it.
	 */
	public WebView webView;

	/**
	 * The toolbar and its buttons are null until their setters run.
	 */
	private LinearLayout toolbar;
	private ImageView backButton;
	private ImageView forwardButton;
	private ImageView refreshButton;
	/**
	 * The drag state kept between touch events starts at 0, with no drag in progress.
	 */
	private int lastTouchY = 0;
	private boolean dragging = false;

	public static LinearLayout getToolbar(WebToolbarActivity activity) {
		return activity.toolbar;
	}

	public static void setToolbar(WebToolbarActivity activity, LinearLayout toolbar) {
		activity.toolbar = toolbar;
	}

	public static ImageView getBackButton(WebToolbarActivity activity) {
		return activity.backButton;
	}

	public static void setBackButton(WebToolbarActivity activity, ImageView button) {
		activity.backButton = button;
	}

	public static ImageView getForwardButton(WebToolbarActivity activity) {
		return activity.forwardButton;
	}

	public static void setForwardButton(WebToolbarActivity activity, ImageView button) {
		activity.forwardButton = button;
	}

	public static ImageView getRefreshButton(WebToolbarActivity activity) {
		return activity.refreshButton;
	}

	public static void setRefreshButton(WebToolbarActivity activity, ImageView button) {
		activity.refreshButton = button;
	}

	/** The bars and floating buttons are dragged no lower than the bottom of the page area. */
	public static int getMaxBottom(WebToolbarActivity activity) {
		// The page area's current height. It is 0 before the first layout pass, so a bound read
		// that early leaves no room to drag.
		return activity.mainview.getHeight();
	}

	public static int getLastTouchY(WebToolbarActivity activity) {
		return activity.lastTouchY;
	}

	public static void setLastTouchY(WebToolbarActivity activity, int y) {
		activity.lastTouchY = y;
	}

	public static boolean isDragging(WebToolbarActivity activity) {
		return activity.dragging;
	}

	public static void setDragging(WebToolbarActivity activity, boolean dragging) {
		activity.dragging = dragging;
	}
}
