/*
 * Binds the shared list machinery to the full-width list: CatalogLayout for the view, LoadTask to
 * load, UpdateTitleRunnable on resume, and ChapterChoiceListener for refusals. page and total
 * track the loaded position, and refreshList restarts from page 1.
 */
package com.taltania.lingshi.client1602659;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import unnamed.ActionItem;
import unnamed.CatalogLayout;
import unnamed.ChapterChoiceListener;
import unnamed.ListPage;
import unnamed.LoadTask;
import unnamed.PageResult;
import unnamed.UpdateTitleRunnable;

/**
 * The full-width list of a channel (UIControl 4): plain rows with a small picture, weibo posts,
 * or category rows that open their sub-list. Its menu bar holds the page's actions, home and
 * refresh; more pages load as the list scrolls to its end.
 */
public class CListFullActivity extends BaseListActivity {
	public ListView listView;
	public ActionItem actionItem;
	public int page = 1;
	public int total = 0;
	public boolean loading = false;
	/** Set to take the next page from the server rather than from the cache. */
	public boolean refresh = false;
	public ListPage result;

	@Override
	protected View createLayout() {
		return new CatalogLayout(this, this);
	}

	@Override
	protected Runnable newResumeTask() {
		return new UpdateTitleRunnable(this);
	}

	@Override
	protected Runnable newLoadTask() {
		return new LoadTask(this);
	}

	@Override
	protected DialogInterface.OnClickListener newChoiceListener(PageResult result,
			CharSequence[] items) {
		return new ChapterChoiceListener(this, result, items);
	}

	@Override
	protected void turnPage() {
		page++;
	}

	/** Until the page asked for arrives the list shows one loading row. */
	public static void prepareLoad(CListFullActivity activity) {
		// The activity serves as its own context for the loading row.
		showLoadingRow(activity.listView, activity);
	}

	public static Runnable getLoader(CListFullActivity activity) {
		// A new LoadTask on every call.
		return getLoadTask(activity);
	}

	public static void setReload(CListFullActivity activity, boolean reload) {
		setClearLists(activity, reload);
	}

	public static boolean isReload(CListFullActivity activity) {
		return isClearLists(activity);
	}

	/** The menu's refresh: page 1 again, from the server. */
	public static void refreshList(CListFullActivity activity, Context context) {
		// The order: close the menu, reset page, flag the server fetch and the list replacement,
		// show the loading row, then start the thread. total is left as it was.
		dismissMenu(activity);
		activity.page = 1;
		activity.refresh = true;
		setClearLists(activity, true);
		showLoadingRow(activity.listView, context);
		activity.startLoading();
	}

	public static void applyResult(CListFullActivity activity, PageResult result) {
		// Only shows the refusal dialog, which also moves page on unless the result is the last
		// page.
		activity.refusalDialog(result).show();
	}
}
