/*
 * Drives the content page screen. onCreate reads the ActionItem extra, starts currentUrl at its
 * sourceId and lays out a ContentPageLayout; every load runs loadRunnable on a new thread behind
 * progressDialog. The fields are state shared with the HtmlLoadTask, the menu listeners and the
 * layout: the source and request flags to send, the built HTML, and two FlaggedText stacks for
 * navigation. goBack and refresh work by changing those fields and starting the load again, and
 * load failures come back through showLoadError, which posts to the UI handler.
 */
package com.taltania.lingshi.client1602659;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Stack;

import unnamed.ActionItem;
import unnamed.ContentChapterClickListener;
import unnamed.ContentCloseMenuListener;
import unnamed.ContentImageMenuListener;
import unnamed.ContentNightModeMenuListener;
import unnamed.ContentOptimizeMenuListener;
import unnamed.ContentPage;
import unnamed.ContentPageLayout;
import unnamed.ContentTextSizeMenuListener;
import unnamed.FlaggedText;
import unnamed.HtmlLoadTask;
import unnamed.PageResult;

/**
 * Shows an item's content page (/content/Show): its elements drawn as HTML, or its own HTML.
 * Links in the page open other sources, navigation ids, actions, pictures, videos or web pages;
 * back walks the pages seen here.
 */
public class ContentShowActivity extends WebToolbarActivity {
	/** Hosted in ContentActivityGroup, whose title and menu bar are used instead of ours. */
	public boolean innerMode = false;
	/** Fetches and draws the page of currentUrl (an HtmlLoadTask); run on a thread of its own. */
	public Runnable loadRunnable;
	public boolean loading = false;
	public ActionItem item;
	public ContentPage page;
	/** The source shown, sent as SourceID: the item's, then a link's. */
	public String currentUrl = "";
	/** The navigation id sent as Nav, from a nav: link. */
	public String extraParams = "";
	/** "1" asks the server for a fresh page, bypassing the cache; "" sends no Refresh. */
	public String refreshFlag = "";
	public int pageIndex = 1;
	/**
	 * Holds the page body that getHtmlContent wraps in a document; nothing here clears it.
	 */
	public StringBuilder htmlBuilder = new StringBuilder();
	public boolean nightMode = false;
	/** The page came as HTML of its own rather than as elements. */
	public boolean htmlMode = false;
	public boolean historyFlag = false;
	public boolean stateFlag = false;
	/** Whether the page the web view opens next is kept in history (a link it loads itself). */
	public boolean recordHistory = false;
	/** 1 when an option of the menu asked for the same page again. */
	public int loadType = 0;
	public String pageId = "";
	public String pageBaseUrl = "";
	public String baseUrl = "";
	/** The page's actions: the menu bar's items, and the targets of action: links. */
	public ArrayList menuItems = new ArrayList();
	/** Pages seen, the shown one on top: sources (flag false) and web pages (flag true). */
	public final Stack<FlaggedText> history = new Stack<FlaggedText>();
	public final Stack<FlaggedText> forwardHistory = new Stack<FlaggedText>();
	public AlertDialog textSizeDialog;

	private ImageView showToolbarButton;
	private ImageView floatingBackButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		// The title view is set in inner mode too, where the page title goes to a hidden one
		initView();
		// The ActionItem extra is required: without it item is null and the next line throws.
		item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		currentUrl = item.sourceId;
		// One task object is made here and reused for every later load, each load wrapping it in a
		// new Thread.
		loadRunnable = new HtmlLoadTask(this);
		mainview.removeAllViews();
		mainview.addView(new ContentPageLayout(this, this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Each toggle entry is labelled from the stored state and offers its opposite, e.g.
		// NightMode true offers day mode; NoOptimize defaults to 0 and ShowImg to 1.
		SharedPreferences prefs = getSharedPreferences("htmlshow", MODE_PRIVATE);
		menu.add(R.string.seltextsize).setOnMenuItemClickListener(new ContentTextSizeMenuListener(this));
		menu.add(prefs.getBoolean("NightMode", false) ? R.string.daymode : R.string.nightmode)
				.setOnMenuItemClickListener(new ContentNightModeMenuListener(this));
		menu.add(prefs.getInt("NoOptimize", 0) == 0 ? R.string.optimizationmode_off : R.string.optimizationmode_on)
				.setOnMenuItemClickListener(new ContentOptimizeMenuListener(this));
		menu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.showpic_on : R.string.showpic_off)
				.setOnMenuItemClickListener(new ContentImageMenuListener(this));
		menu.add(R.string.close).setOnMenuItemClickListener(new ContentCloseMenuListener(this));
		return true;
	}

	/** Shows the page before the current one; callers check that there is one. */
	public void goBack() {
		// The top entry is the page being left.
		FlaggedText current = history.pop();
		// The same page loaded again (a refresh, a changed option) is passed over
		while (history.size() > 1 && history.peek().text.equals(current.text) && history.peek().flag == current.flag)
			history.pop();
		// The page to show is popped rather than peeked, so the stack no longer holds it at this
		// point.
		FlaggedText previous = history.pop();
		// True only when the page to show is a web page, so that load is kept in history like the
		// first time.
		recordHistory = previous.flag;
		if (previous.flag) {
			webView.loadUrl(previous.text);
		} else {
			currentUrl = previous.text;
			// A source is fetched again by the load task from currentUrl.
			progressDialog.show();
			new Thread(loadRunnable).start();
		}
	}

	public void goForward() {
		// Moves only within the web view's own history; forwardHistory is not used here.
		if (webView.canGoForward())
			webView.goForward();
	}

	/** Loads the shown page again: a web page in the view, a source fresh from the server. */
	public void refresh() {
		// An empty history is treated as a source page.
		if (!history.isEmpty() && history.peek().flag) {
			webView.reload();
			return;
		}
		// The load task reads both values; nothing here resets them afterwards.
		refreshFlag = "1";
		loadType = 1;
		progressDialog.show();
		new Thread(loadRunnable).start();
	}

	/** The page has been drawn again in the chosen text size. */
	public void onTextSizeChanged() {
		// Null until the text size dialog has been opened.
		if (textSizeDialog != null)
			textSizeDialog.dismiss();
	}

	/**
	 * From the load thread: the server's message with its actions to choose from, and a retry
	 * unless the server says there is nothing more to load.
	 */
	public static void showLoadError(final ContentShowActivity activity, final PageResult status) {
		// Posted because the caller is the load thread and the dialog must be built on the UI
		// thread.
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				// failureDialog is handed a factory, so each row of the server's actions gets a
				// ContentChapterClickListener bound to the same status.
				activity.failureDialog(status, R.string.retry, 0,
						rows -> new ContentChapterClickListener(activity, status, rows))
						.setIcon(R.drawable.icon32x32).show();
			}
		});
	}

	/** The drawn page as a document, in the stored text size and in day or night colours. */
	public static String getHtmlContent(ContentShowActivity activity) {
		// txtSize stores a TextAppearance style id, default Small; Medium maps to 18px, Large to
		// 22px, and Small or any other value to 14px.
		int textSize = activity.getSharedPreferences("htmlshow", MODE_PRIVATE).getInt("txtSize",
				android.R.style.TextAppearance_Small);
		String fontSize = "14px";
		if (textSize == android.R.style.TextAppearance_Medium)
			fontSize = "18px";
		else if (textSize == android.R.style.TextAppearance_Large)
			fontSize = "22px";
		// Colours follow the nightMode field, not the NightMode preference the menu reads.
		String color = activity.nightMode ? "#CCCCCC" : "#000000";
		String background = activity.nightMode ? "#222222" : "#FFFFFF";
		// word-wrap:break-word keeps long words inside the viewport width set in the head.
		return "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>"
				+ "<meta name=\"viewport\" content=\"width=device-width\"/></head>"
				+ "<body style=\"font-size:" + fontSize + ";color:" + color + ";background-color:" + background
				+ ";word-wrap:break-word;\">" + activity.htmlBuilder.toString() + "</body></html>";
	}

	/** Floats over the page while the toolbar is hidden; a tap brings the toolbar back. */
	public static ImageView getShowToolbarButton(ContentShowActivity activity) {
		return activity.showToolbarButton;
	}

	public static void setShowToolbarButton(ContentShowActivity activity, ImageView button) {
		activity.showToolbarButton = button;
	}

	/** Floats over the page while the toolbar is hidden; a tap goes back. */
	public static ImageView getFloatingBackButton(ContentShowActivity activity) {
		return activity.floatingBackButton;
	}

	public static void setFloatingBackButton(ContentShowActivity activity, ImageView button) {
		activity.floatingBackButton = button;
	}

	public static int getDragBottomLimit(ContentShowActivity activity) {
		return getMaxBottom(activity);
	}
}
