package com.taltania.lingshi.client1602659;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionItem;
import unnamed.CListAdapter;
import unnamed.CListLoadTask;
import unnamed.CatalogLayout;
import unnamed.ItemClickListener;
import unnamed.ListPage;
import unnamed.ListUpdateTask2;
import unnamed.MapListAdapter;
import unnamed.PageResult;

/**
 * The mixed list of a channel (UIControl 5, 6 and others): shop items, forum threads, infos and
 * plain rows (MixedListAdapter), or category rows that open their sub-list (ItemListAdapter). The
 * page's actions fill the label bar above the list and the menu bar; more pages load as the list
 * scrolls to its end.
 */
public class CListActivity extends BaseActivity {
	public ListView listView;
	/** The item the screen was opened with, or the label picked last. */
	public ActionItem actionItem;
	/** The list that loads: a copy of actionItem, whose source a picked category replaces. */
	public ActionItem url;
	public int page = 1;
	public int total = 0;
	public boolean loading = false;
	public boolean seeMore = false;
	public ListPage listResult;
	private int uiControl = 0;
	private boolean innerMode = false;
	/** Set when the next page merged replaces the lists instead of extending them. */
	private boolean refreshing = true;
	private final ArrayList entries = new ArrayList();
	private final ArrayList items = new ArrayList();
	private final ArrayList labels = new ArrayList();
	private GridView labelBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		mainview.removeAllViews();
		mainview.addView(new CatalogLayout(this, this));
		labelBar = (GridView) findViewById(R.id.labelbar);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Back from another screen or tab, the title and menu are this list's again.
		handler.post(new ListUpdateTask2(this));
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
		activity.url = activity.actionItem.copy();
		activity.page = 1;
		activity.total = 0;
		activity.refreshing = true;
	}

	public static Runnable getLoadTask(CListActivity activity) {
		return new CListLoadTask(activity);
	}

	public static Handler getHandler(CListActivity activity) {
		return activity.handler;
	}

	/** The entries shown by MixedListAdapter. */
	public static ArrayList getEntries(CListActivity activity) {
		return activity.entries;
	}

	/** The category entries shown by ItemListAdapter. */
	public static ArrayList getItems(CListActivity activity) {
		return activity.items;
	}

	/** Empties the list while a picked category loads. */
	public static void clearList(CListActivity activity) {
		activity.entries.clear();
		activity.items.clear();
		if (activity.listView.getAdapter() != null)
			((BaseAdapter) activity.listView.getAdapter()).notifyDataSetChanged();
	}

	public static void setRefreshing(CListActivity activity, boolean refreshing) {
		activity.refreshing = refreshing;
	}

	public static boolean isRefreshing(CListActivity activity) {
		return activity.refreshing;
	}

	/** A tap on a row or label first closes the menu bar (the group's one in inner mode). */
	public static void onItemClicked(CListActivity activity) {
		if (activity.innerMode)
			ContentActivityGroup.menuBar.hide();
		else
			activity.menuBar.hide();
	}

	/** Shows the page's actions in the label bar above the list. */
	public void setupMenu(ArrayList actions) {
		labelBar.setAdapter(new CListAdapter(this, this, labels));
		refreshMenu(this, actions);
	}

	/** Puts a later page's actions into the label bar. */
	public static void refreshMenu(CListActivity activity, ArrayList actions) {
		activity.labels.clear();
		activity.labels.addAll(actions);
		activity.labelBar.setNumColumns(Math.max(1, activity.labels.size()));
		activity.labelBar.setVisibility(activity.labels.isEmpty() ? View.GONE : View.VISIBLE);
		if (activity.labelBar.getAdapter() != null)
			((BaseAdapter) activity.labelBar.getAdapter()).notifyDataSetChanged();
	}

	/** The label that loads the list shown, -1 when none does. */
	public static int getSelectedIndex(CListActivity activity) {
		return ListPage.indexOfAction(activity.labels, activity.url);
	}

	/** Makes actionItem the list to load from its first page; one loading row shows meanwhile. */
	public static void launchItem(CListActivity activity, Context context) {
		onItemClicked(activity);
		activity.url = activity.actionItem.copy();
		activity.page = 1;
		activity.refreshing = true;
		ArrayList rows = new ArrayList();
		HashMap row = new HashMap();
		row.put("text", context.getString(R.string.loadingstring1));
		rows.add(row);
		activity.listView.setAdapter(new MapListAdapter(context, rows, R.layout.listloadingitem,
				new String[] { "text" }, new int[] { R.id.loadingtext }));
	}

	public static void reload(CListActivity activity) {
		new Thread(getLoadTask(activity)).start();
	}

	/**
	 * A page the server refused: its message over a choice of its actions, then the next page
	 * (unless it was the last one), then cancel.
	 */
	public static void showResultError(CListActivity activity, PageResult result) {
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
				.setItems(items, new ItemClickListener(activity, result, items)).show();
	}
}
