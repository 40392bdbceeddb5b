/*
 * Shows a channel's list as a two-column grid of image-text cells by supplying what
 * BaseListActivity asks for: the layout, the task run on resume, the load task and the listener
 * for a refused page's choice dialog. Paging state lives in public fields that those tasks and the
 * adapters share. page starts at 1, turnPage raises it for each further page, and reloadLabel sets
 * it back to 1. The static helpers expose the base class's protected lists, clear-lists flag, menu
 * and action handling to classes outside it.
 */
package com.taltania.lingshi.client1602659;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.GridContentView;
import unnamed.LabelAdapter2;
import unnamed.ListPage;
import unnamed.LoadTask;
import unnamed.PageItemClickListener;
import unnamed.PageResult;
import unnamed.MenuRefresher;

/**
 * The image-text grid of a channel (UIControl 3): two cells a row, shop items with their prices
 * and status, or a picture with a title and subtitle, or category pictures that open their
 * sub-list. The page's actions fill the label bar above the grid and the menu bar; more pages load
 * as the grid scrolls to its end.
 */
public class CListGridImgTxtActivity extends BaseListActivity {
	public GridView gridView;
	public int columnWidth;
	/** The list that loads: the item the screen was opened with, a picked label or category. */
	public ActionItem actionItem;
	/**
	 * Page number of the next request; turnPage adds one and reloadLabel resets it to 1.
	 */
	public int page = 1;
	public int pageCount = 0;
	public boolean loading = false;
	/** Set to take the next page from the server rather than from the cache. */
	public boolean refresh = false;
	public ListPage loadResult;

	@Override
	protected View createLayout() {
		return new GridContentView(this, this);
	}

	/** An empty menu and the title are this grid's again. */
	@Override
	protected Runnable newResumeTask() {
		return new MenuRefresher(this);
	}

	@Override
	protected Runnable newLoadTask() {
		return new LoadTask(this);
	}

	@Override
	protected DialogInterface.OnClickListener newChoiceListener(PageResult result,
			CharSequence[] items) {
		return new PageItemClickListener(this, result, items);
	}

	@Override
	protected void turnPage() {
		page++;
	}

	/** The entries shown by ShopGridAdapter. */
	public static ArrayList listItems(CListGridImgTxtActivity activity) {
		return getListItems(activity);
	}

	/** The category entries shown by ImageGridAdapter. */
	public static ArrayList entryList(CListGridImgTxtActivity activity) {
		return getBaseItems(activity);
	}

	public static void setClearOnLoad(CListGridImgTxtActivity activity, boolean clearOnLoad) {
		setClearLists(activity, clearOnLoad);
	}

	public static boolean isClearOnLoad(CListGridImgTxtActivity activity) {
		return isClearLists(activity);
	}

	public static void onActionStart(CListGridImgTxtActivity activity) {
		dismissMenu(activity);
	}

	/** Shows the page's actions in the label bar above the grid. */
	public void showPage(ArrayList actions) {
		fillLabelBar(new LabelAdapter2(this, this, labels), actions);
	}

	/**
	 * Hands the actions to the base class's applyActions directly; showPage instead builds a
	 * LabelAdapter2 and fills the label bar.
	 */
	public static void updatePage(CListGridImgTxtActivity activity, ArrayList actions) {
		applyActions(activity, actions);
	}

	/** The label that loads the grid shown, -1 when none does. */
	public static int getSelectedLabelIndex(CListGridImgTxtActivity activity) {
		return ListPage.indexOfAction(activity.labels, activity.actionItem);
	}

	/** Loads page 1 of actionItem (a picked label) behind a spinner. */
	public static void reloadLabel(CListGridImgTxtActivity activity, Context context) {
		// A copy, so that a category picked later does not change the label.
		activity.actionItem = activity.actionItem.copy();
		// Page 1 again, so the copied label starts from its first page rather than from the old
		// count.
		activity.page = 1;
		activity.loadBehindSpinner(context);
	}

	/** The dialog over a refused page; it stays until a choice, which closes the spinner. */
	public static void showRefusal(CListGridImgTxtActivity activity, PageResult result) {
		// Unlike CListGridActivity.showError, the spinner is not dismissed here, and
		// setCancelable(false) keeps the dialog open until one of its choices is picked.
		activity.refusalDialog(result).setCancelable(false).show();
	}
}
