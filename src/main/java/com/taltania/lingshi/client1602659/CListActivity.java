/*
 * Binds the shared list machinery to the mixed list: CatalogLayout for the view, CListLoadTask to
 * load, ListUpdateTask2 on resume, and ItemClickListener for refusals. url is the list actually
 * loaded and page and total are its position. The static helpers let those classes reset, clear
 * and reload the list. Several helpers are other names for base-class state, such as setRefreshing
 * for clearLists and getEntries for the entry list.
 */
package com.taltania.lingshi.client1602659;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CListAdapter;
import unnamed.CListLoadTask;
import unnamed.CatalogLayout;
import unnamed.ItemClickListener;
import unnamed.ListPage;
import unnamed.ListUpdateTask2;
import unnamed.PageResult;

/**
 * The mixed list of a channel (UIControl 5, 6 and others): shop items, forum threads, infos and
 * plain rows (MixedListAdapter), or category rows that open their sub-list (ItemListAdapter). The
 * page's actions fill the label bar above the list and the menu bar; more pages load as the list
 * scrolls to its end.
 */
public class CListActivity extends BaseListActivity {
	public ListView listView;
	/** The item the screen was opened with, or the label picked last. */
	public ActionItem actionItem;
	/** The list that loads: a copy of actionItem, whose source a picked category replaces. */
	public ActionItem url;
	/**
	 * Starts at 1; turnPage adds one.
	 */
	public int page = 1;
	public int total = 0;
	public boolean loading = false;
	public boolean seeMore = false;
	public ListPage listResult;
	/**
	 * Read back through getListType; it is 0 until setUiControl is called.
	 */
	private int uiControl = 0;

	@Override
	protected View createLayout() {
		return new CatalogLayout(this, this);
	}

	@Override
	protected Runnable newResumeTask() {
		return new ListUpdateTask2(this);
	}

	@Override
	protected Runnable newLoadTask() {
		return new CListLoadTask(this);
	}

	@Override
	protected DialogInterface.OnClickListener newChoiceListener(PageResult result,
			CharSequence[] items) {
		return new ItemClickListener(this, result, items);
	}

	@Override
	protected void turnPage() {
		page++;
	}

	public static void setUiControl(CListActivity activity, int uiControl) {
		activity.uiControl = uiControl;
	}

	public static int getListType(CListActivity activity) {
		return activity.uiControl;
	}

	public static void setInnerMode(CListActivity activity, boolean innerMode) {
		activity.innerMode = innerMode;
	}

	public static boolean isEmbedded(CListActivity activity) {
		return activity.innerMode;
	}

	/** The first load asks for page 1 of the item the screen was opened with. */
	public static void initData(CListActivity activity) {
		// Resets position and lists only; it does not start a load.
		activity.url = activity.actionItem.copy();
		activity.page = 1;
		activity.total = 0;
		setClearLists(activity, true);
	}

	/** The entries shown by MixedListAdapter. */
	public static ArrayList getEntries(CListActivity activity) {
		return getListItems(activity);
	}

	/** The category entries shown by ItemListAdapter. */
	public static ArrayList getItems(CListActivity activity) {
		return getBaseItems(activity);
	}

	/** Empties the list while a picked category loads. */
	public static void clearList(CListActivity activity) {
		// Both lists are emptied, so neither adapter shows stale rows, but only the adapter
		// currently on listView is told.
		getListItems(activity).clear();
		getBaseItems(activity).clear();
		if (activity.listView.getAdapter() != null)
			((BaseAdapter) activity.listView.getAdapter()).notifyDataSetChanged();
	}

	public static void setRefreshing(CListActivity activity, boolean refreshing) {
		setClearLists(activity, refreshing);
	}

	public static boolean isRefreshing(CListActivity activity) {
		return isClearLists(activity);
	}

	public static void onItemClicked(CListActivity activity) {
		dismissMenu(activity);
	}

	/** Shows the page's actions in the label bar above the list. */
	public void setupMenu(ArrayList actions) {
		// The adapter reads labels, which fillLabelBar then fills with the actions.
		fillLabelBar(new CListAdapter(this, this, labels), actions);
	}

	public static void refreshMenu(CListActivity activity, ArrayList actions) {
		applyActions(activity, actions);
	}

	/** The label that loads the list shown, -1 when none does. */
	public static int getSelectedIndex(CListActivity activity) {
		// Matches url, not actionItem, against the labels.
		return ListPage.indexOfAction(activity.labels, activity.url);
	}

	/** Makes actionItem the list to load from its first page; one loading row shows meanwhile. */
	public static void launchItem(CListActivity activity, Context context) {
		dismissMenu(activity);
		// Only prepares the load and does not start it; reload starts it.
		activity.url = activity.actionItem.copy();
		activity.page = 1;
		setClearLists(activity, true);
		showLoadingRow(activity.listView, context);
	}

	public static void reload(CListActivity activity) {
		// Starts a new CListLoadTask on a new thread on every call.
		activity.startLoading();
	}

	public static void showResultError(CListActivity activity, PageResult result) {
		// Building the dialog already moves page on, unless the result is the last page.
		activity.refusalDialog(result).show();
	}
}
