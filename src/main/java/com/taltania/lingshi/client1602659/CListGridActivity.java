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
public class CListGridActivity extends BaseActivity {
	public GridView gridView;
	public int imageSize;
	public boolean innerMode = false;
	/** The list that loads: the item the screen was opened with, a picked label or category. */
	public ActionItem currentAction;
	public int page = 1;
	public int pageCount = 0;
	public boolean loading = false;
	/** Set to take the next page from the server rather than from the cache. */
	public boolean forceRefresh = false;
	public ListPage pageData;
	/** Set when the next page merged replaces the lists instead of extending them. */
	private boolean reset = true;
	private final ArrayList listEntries = new ArrayList();
	private final ArrayList baseEntries = new ArrayList();
	private final ArrayList labels = new ArrayList();
	private GridView labelBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		mainview.removeAllViews();
		mainview.addView(new CListGridLayout(this, this));
		labelBar = (GridView) findViewById(R.id.labelbar);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Back from another screen or tab, the title and menu are this grid's again.
		handler.post(new UiRefreshTask(this));
	}

	public static Runnable createLoader(CListGridActivity activity) {
		return new GridLoadTask(activity);
	}

	/** The entries shown by GridImageAdapter. */
	public static ArrayList listEntries(CListGridActivity activity) {
		return activity.listEntries;
	}

	/** The category entries shown by CategoryGridAdapter. */
	public static ArrayList baseEntries(CListGridActivity activity) {
		return activity.baseEntries;
	}

	public static void setReset(CListGridActivity activity, boolean reset) {
		activity.reset = reset;
	}

	public static boolean isReset(CListGridActivity activity) {
		return activity.reset;
	}

	/** A tap on a picture or label first closes the menu bar (the group's one in inner mode). */
	public static void resetState(CListGridActivity activity) {
		if (activity.innerMode)
			ContentActivityGroup.menuBar.hide();
		else
			activity.menuBar.hide();
	}

	/** Shows the page's actions in the label bar above the grid. */
	public void showActions(ArrayList actions) {
		labelBar.setAdapter(new LabelListAdapter(this, this, labels));
		applyActions(this, actions);
	}

	/** Puts a later page's actions into the label bar. */
	public static void applyActions(CListGridActivity activity, ArrayList actions) {
		activity.labels.clear();
		activity.labels.addAll(actions);
		activity.labelBar.setNumColumns(Math.max(1, activity.labels.size()));
		activity.labelBar.setVisibility(activity.labels.isEmpty() ? View.GONE : View.VISIBLE);
		if (activity.labelBar.getAdapter() != null)
			((BaseAdapter) activity.labelBar.getAdapter()).notifyDataSetChanged();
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
		activity.reset = true;
		activity.progressDialog = new ProgressDialog(context);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setMessage(context.getString(R.string.loadingstring1));
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.setCanceledOnTouchOutside(true);
		activity.progressDialog.show();
		new Thread(createLoader(activity)).start();
	}

	/**
	 * A page the server refused: its message over a choice of its actions, then the next page
	 * (unless it was the last one), then cancel.
	 */
	public static void showError(CListGridActivity activity, PageResult result) {
		activity.progressDialog.dismiss();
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
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(items, new MenuItemClickListener(activity, result, items)).show();
	}
}
