package com.taltania.lingshi.client1602659;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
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
public class CListGridImgTxtActivity extends BaseActivity {
	public GridView gridView;
	public int columnWidth;
	public boolean innerMode = false;
	/** The list that loads: the item the screen was opened with, a picked label or category. */
	public ActionItem actionItem;
	public int page = 1;
	public int pageCount = 0;
	public boolean loading = false;
	/** Set to take the next page from the server rather than from the cache. */
	public boolean refresh = false;
	public ListPage loadResult;
	/** Set when the next page merged replaces the lists instead of extending them. */
	private boolean clearOnLoad = true;
	private final ArrayList listItems = new ArrayList();
	private final ArrayList entryList = new ArrayList();
	private final ArrayList labels = new ArrayList();
	private GridView labelBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		mainview.removeAllViews();
		mainview.addView(new GridContentView(this, this));
		labelBar = (GridView) findViewById(R.id.labelbar);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Back from another screen or tab, an empty menu and the title are this grid's again.
		handler.post(new MenuRefresher(this));
	}

	public static Runnable getLoadTask(CListGridImgTxtActivity activity) {
		return new LoadTask(activity);
	}

	/** The entries shown by ShopGridAdapter. */
	public static ArrayList listItems(CListGridImgTxtActivity activity) {
		return activity.listItems;
	}

	/** The category entries shown by ImageGridAdapter. */
	public static ArrayList entryList(CListGridImgTxtActivity activity) {
		return activity.entryList;
	}

	public static void setClearOnLoad(CListGridImgTxtActivity activity, boolean clearOnLoad) {
		activity.clearOnLoad = clearOnLoad;
	}

	public static boolean isClearOnLoad(CListGridImgTxtActivity activity) {
		return activity.clearOnLoad;
	}

	/** A tap on a cell or label first closes the menu bar (the group's one in inner mode). */
	public static void onActionStart(CListGridImgTxtActivity activity) {
		if (activity.innerMode)
			ContentActivityGroup.menuBar.hide();
		else
			activity.menuBar.hide();
	}

	/** Shows the page's actions in the label bar above the grid. */
	public void showPage(ArrayList actions) {
		labelBar.setAdapter(new LabelAdapter2(this, this, labels));
		updatePage(this, actions);
	}

	/** Puts a later page's actions into the label bar. */
	public static void updatePage(CListGridImgTxtActivity activity, ArrayList actions) {
		activity.labels.clear();
		activity.labels.addAll(actions);
		activity.labelBar.setNumColumns(Math.max(1, activity.labels.size()));
		activity.labelBar.setVisibility(activity.labels.isEmpty() ? View.GONE : View.VISIBLE);
		if (activity.labelBar.getAdapter() != null)
			((BaseAdapter) activity.labelBar.getAdapter()).notifyDataSetChanged();
	}

	/** The label that loads the grid shown, -1 when none does. */
	public static int getSelectedLabelIndex(CListGridImgTxtActivity activity) {
		return ListPage.indexOfAction(activity.labels, activity.actionItem);
	}

	/** Loads page 1 of actionItem (a picked label) behind a spinner. */
	public static void reloadLabel(CListGridImgTxtActivity activity, Context context) {
		// A copy, so that a category picked later does not change the label.
		activity.actionItem = activity.actionItem.copy();
		activity.page = 1;
		activity.clearOnLoad = true;
		activity.progressDialog = new ProgressDialog(context);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setMessage(context.getString(R.string.loadingstring1));
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.setCanceledOnTouchOutside(true);
		activity.progressDialog.show();
		new Thread(getLoadTask(activity)).start();
	}

	/**
	 * A page the server refused: its message over a choice of its actions, then the next page
	 * (unless it was the last one), then cancel. A choice closes the spinner.
	 */
	public static void showLabels(CListGridImgTxtActivity activity, PageResult result) {
		ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
		for (ActionItem action : result.actions)
			choices.add(action.title);
		if (!result.isLastPage) {
			choices.add(activity.getString(R.string.nextpage));
			// Taking the page turn loads the page after the refused one.
			activity.page++;
		}
		choices.add(activity.getString(R.string.cancel));
		CharSequence[] items = choices.toArray(new CharSequence[choices.size()]);
		new AlertDialog.Builder(activity).setTitle(result.message).setCancelable(false)
				.setItems(items, new PageItemClickListener(activity, result, items)).show();
	}
}
