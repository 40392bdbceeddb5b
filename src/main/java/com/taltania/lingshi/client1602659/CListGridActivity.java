/*
 * Shows a channel's list as a picture grid by supplying what BaseListActivity asks for: the
 * layout, the task run on resume, the load task and the listener for a refused page's choice
 * dialog. Paging state lives in public fields that those tasks and the adapters read and write.
 * page starts at 1, turnPage adds one for a further page, and reload sets it back to 1. The static
 * helpers pass BaseListActivity's protected lists, the clear-lists flag and the menu to classes
 * outside it.
 */
package com.taltania.lingshi.client1602659;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CListGridLayout;
import unnamed.GridLoadTask;
import unnamed.LabelListAdapter;
import unnamed.ListPage;
import unnamed.MenuItemClickListener;
import unnamed.PageResult;
import unnamed.UiRefreshTask;

/**
 * The picture grid of a channel (UIControl 1): three square pictures a row, each opening its
 * entry, or category pictures that open their sub-list. The page's actions fill the label bar
 * above the grid and the menu bar; more pages load as the grid scrolls to its end.
 */
public class CListGridActivity extends BaseListActivity {
	public GridView gridView;
	public int imageSize;
	/** The list that loads: the item the screen was opened with, a picked label or category. */
	public ActionItem currentAction;
	/**
	 * Page number of the next request; reload sets it back to 1 and turnPage raises it by one.
	 */
	public int page = 1;
	public int pageCount = 0;
	public boolean loading = false;
	/** Set to take the next page from the server rather than from the cache. */
	public boolean forceRefresh = false;
	public ListPage pageData;

	@Override
	protected View createLayout() {
		return new CListGridLayout(this, this);
	}

	@Override
	protected Runnable newResumeTask() {
		return new UiRefreshTask(this);
	}

	@Override
	protected Runnable newLoadTask() {
		return new GridLoadTask(this);
	}

	@Override
	protected DialogInterface.OnClickListener newChoiceListener(PageResult result,
			CharSequence[] items) {
		return new MenuItemClickListener(this, result, items);
	}

	/**
	 * After page 2 has loaded this gives 3 for the next request.
	 */
	@Override
	protected void turnPage() {
		page++;
	}

	public static Runnable createLoader(CListGridActivity activity) {
		return getLoadTask(activity);
	}

	/** The entries shown by GridImageAdapter. */
	public static ArrayList listEntries(CListGridActivity activity) {
		return getListItems(activity);
	}

	/** The category entries shown by CategoryGridAdapter. */
	public static ArrayList baseEntries(CListGridActivity activity) {
		return getBaseItems(activity);
	}

	/**
	 * Writes the base class's clear-lists flag, which isReset reads back unchanged.
	 */
	public static void setReset(CListGridActivity activity, boolean reset) {
		setClearLists(activity, reset);
	}

	public static boolean isReset(CListGridActivity activity) {
		return isClearLists(activity);
	}

	/**
	 * Only dismisses the base class's menu; page, pageCount and the flags stay as they are.
	 */
	public static void resetState(CListGridActivity activity) {
		dismissMenu(activity);
	}

	/** Shows the page's actions in the label bar above the grid. */
	public void showActions(ArrayList actions) {
		fillLabelBar(new LabelListAdapter(this, this, labels), actions);
	}

	/** The label that loads the grid shown, -1 when none does. */
	public static int selectedIndex(CListGridActivity activity) {
		return ListPage.indexOfAction(activity.labels, activity.currentAction);
	}

	/** Loads page 1 of currentAction (a picked label) behind a spinner. */
	public static void reload(CListGridActivity activity, Context context) {
		// A copy, so that a category picked later does not change the label.
		activity.currentAction = activity.currentAction.copy();
		activity.page = 1;
		activity.loadBehindSpinner(context);
	}

	/**
	 * The spinner is closed first, so the refusal dialog is not left showing under it.
	 */
	public static void showError(CListGridActivity activity, PageResult result) {
		activity.progressDialog.dismiss();
		activity.refusalDialog(result).show();
	}
}
