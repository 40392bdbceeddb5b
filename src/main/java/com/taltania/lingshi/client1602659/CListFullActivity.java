package com.taltania.lingshi.client1602659;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionItem;
import unnamed.CatalogLayout;
import unnamed.ChapterChoiceListener;
import unnamed.ListPage;
import unnamed.LoadTask;
import unnamed.MapListAdapter;
import unnamed.PageResult;
import unnamed.UpdateTitleRunnable;

/**
 * The full-width list of a channel (UIControl 4): plain rows with a small picture, weibo posts,
 * or category rows that open their sub-list. Its menu bar holds the page's actions, home and
 * refresh; more pages load as the list scrolls to its end.
 */
public class CListFullActivity extends BaseActivity {
	public ListView listView;
	public ActionItem actionItem;
	public boolean innerMode = false;
	public int page = 1;
	public int total = 0;
	public boolean loading = false;
	/** Set to take the next page from the server rather than from the cache. */
	public boolean refresh = false;
	public ListPage result;
	/** Set when the next page merged replaces the lists instead of extending them. */
	private boolean reload = true;
	private final ArrayList listItems = new ArrayList();
	private final ArrayList baseItems = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		mainview.removeAllViews();
		mainview.addView(new CatalogLayout(this, this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Back from another screen or tab, the title is this list's again.
		handler.post(new UpdateTitleRunnable(this));
	}

	/** Until the page asked for arrives the list shows one loading row. */
	public static void prepareLoad(CListFullActivity activity) {
		showLoading(activity, activity);
	}

	private static void showLoading(CListFullActivity activity, Context context) {
		ArrayList rows = new ArrayList();
		HashMap row = new HashMap();
		row.put("text", context.getString(R.string.loadingstring1));
		rows.add(row);
		activity.listView.setAdapter(new MapListAdapter(context, rows, R.layout.listloadingitem,
				new String[] { "text" }, new int[] { R.id.loadingtext }));
	}

	public static Runnable getLoader(CListFullActivity activity) {
		return new LoadTask(activity);
	}

	/** The entries shown by CListFullAdapter. */
	public static ArrayList getListItems(CListFullActivity activity) {
		return activity.listItems;
	}

	/** The category entries shown by FullListAdapter. */
	public static ArrayList getBaseItems(CListFullActivity activity) {
		return activity.baseItems;
	}

	public static void setReload(CListFullActivity activity, boolean reload) {
		activity.reload = reload;
	}

	public static boolean isReload(CListFullActivity activity) {
		return activity.reload;
	}

	/** The menu's refresh: page 1 again, from the server. */
	public static void refreshList(CListFullActivity activity, Context context) {
		dismissMenu(activity);
		activity.page = 1;
		activity.refresh = true;
		activity.reload = true;
		showLoading(activity, context);
		new Thread(getLoader(activity)).start();
	}

	/** A tap on a row or picture first closes the menu bar (the group's one in inner mode). */
	public static void dismissMenu(CListFullActivity activity) {
		if (activity.innerMode)
			ContentActivityGroup.menuBar.hide();
		else
			activity.menuBar.hide();
	}

	/**
	 * A page the server refused: its message over a choice of its actions, then the next page
	 * (unless it was the last one), then cancel.
	 */
	public static void applyResult(CListFullActivity activity, PageResult result) {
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
				.setItems(items, new ChapterChoiceListener(activity, result, items)).show();
	}
}
