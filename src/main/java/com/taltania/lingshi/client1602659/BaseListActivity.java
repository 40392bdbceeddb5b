/*
 * Gives the list screens one lifecycle. onCreate puts the subclass's createLayout view in mainview
 * and finds its label bar, onResume posts the subclass's resume task, and each load runs on a new
 * thread from newLoadTask. The entry lists and labels are final lists changed in place, so
 * adapters built over them stay attached. Subclasses supply the layout, the tasks, the refusal
 * listener and the page turn, and reach the shared state through the static helpers.
 */
package com.taltania.lingshi.client1602659;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionItem;
import unnamed.MapListAdapter;
import unnamed.PageResult;

/**
 * What the list screens of a channel share (CListActivity, CListFullActivity, CListGridActivity,
 * CListGridImgTxtActivity, CListGalleryActivity): their layout in mainview, the entries and
 * category entries their adapters show, the label bar of the page's actions, the menu bar a tap
 * closes, page 1 loading anew, and the dialog over a page the server refused. Each screen keeps
 * the names its callers use and what only it has.
 */
public abstract class BaseListActivity extends BaseActivity {
	/** Hosted as a tab of ContentActivityGroup, whose title and menu bar the screen uses. */
	public boolean innerMode = false;
	/** Set when the next page merged replaces the lists instead of extending them. */
	private boolean clearLists = true;
	private final ArrayList listItems = new ArrayList();
	private final ArrayList baseItems = new ArrayList();
	/** The page's actions shown in the label bar. */
	protected final ArrayList labels = new ArrayList();
	private GridView labelBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		mainview.removeAllViews();
		// The layout must be in place before the lookup below, because the label bar comes from
		// the subclass's layout.
		mainview.addView(createLayout());
		labelBar = (GridView) findViewById(R.id.labelbar);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Back from another screen or tab, the title and menu are this list's again.
		handler.post(newResumeTask());
	}

	/** The screen's own view, put in mainview. */
	protected abstract View createLayout();

	/** Posted on resume: puts back the screen's title and menu. */
	protected abstract Runnable newResumeTask();

	/** Loads the page asked for off the UI thread. */
	protected abstract Runnable newLoadTask();

	/** Takes a choice in the dialog over a refused page. */
	protected abstract DialogInterface.OnClickListener newChoiceListener(PageResult result,
			CharSequence[] items);

	/** Asks for the page after the one asked for. */
	protected abstract void turnPage();

	public static Runnable getLoadTask(BaseListActivity activity) {
		// Returns a new Runnable from the subclass on every call.
		return activity.newLoadTask();
	}

	/** The entries the screen's list adapter shows. */
	public static ArrayList getListItems(BaseListActivity activity) {
		return activity.listItems;
	}

	/** The category entries the screen's category adapter shows. */
	public static ArrayList getBaseItems(BaseListActivity activity) {
		return activity.baseItems;
	}

	public static void setClearLists(BaseListActivity activity, boolean clearLists) {
		activity.clearLists = clearLists;
	}

	public static boolean isClearLists(BaseListActivity activity) {
		return activity.clearLists;
	}

	/** A tap on an entry or label first closes the menu bar (the group's one in inner mode). */
	public static void dismissMenu(BaseListActivity activity) {
		// In inner mode the group's bar is read through a static field, not from this screen.
		if (activity.innerMode)
			ContentActivityGroup.menuBar.hide();
		else
			activity.menuBar.hide();
	}

	/** Shows the page's actions in the label bar above the list, through the screen's adapter. */
	protected void fillLabelBar(BaseAdapter adapter, ArrayList actions) {
		// Set before applyActions, so that its notify call reaches this adapter.
		labelBar.setAdapter(adapter);
		applyActions(this, actions);
	}

	/** Puts a later page's actions into the label bar. */
	public static void applyActions(BaseListActivity activity, ArrayList actions) {
		activity.labels.clear();
		activity.labels.addAll(actions);
		// One column per action keeps them all in one row, so 3 actions give 3 columns. With none
		// there is still 1 column, and the bar is hidden.
		activity.labelBar.setNumColumns(Math.max(1, activity.labels.size()));
		activity.labelBar.setVisibility(activity.labels.isEmpty() ? View.GONE : View.VISIBLE);
		// With no adapter yet, fillLabelBar has not run; the labels are still kept for it.
		if (activity.labelBar.getAdapter() != null)
			((BaseAdapter) activity.labelBar.getAdapter()).notifyDataSetChanged();
	}

	/** Until the page asked for arrives the list shows one loading row. */
	protected static void showLoadingRow(ListView listView, Context context) {
		ArrayList rows = new ArrayList();
		HashMap row = new HashMap();
		row.put("text", context.getString(R.string.loadingstring1));
		rows.add(row);
		// Replaces the list's adapter; the row's map key "text" is shown in R.id.loadingtext.
		listView.setAdapter(new MapListAdapter(context, rows, R.layout.listloadingitem,
				new String[] { "text" }, new int[] { R.id.loadingtext }));
	}

	/** Starts loading the page asked for. */
	protected void startLoading() {
		new Thread(newLoadTask()).start();
	}

	/** Loads page 1 (which the screen has set, with the list to load) anew behind a spinner. */
	protected void loadBehindSpinner(Context context) {
		clearLists = true;
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(R.string.loadingstring1));
		// Cancelling only hides the spinner; the load thread started below keeps running.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
		startLoading();
	}

	/**
	 * A page the server refused: its message over a choice of its actions, then the next page
	 * (unless it was the last one), then cancel.
	 */
	protected AlertDialog.Builder refusalDialog(PageResult result) {
		// With two actions on a page that is not the last, the choices are: action 1, action 2,
		// next page, cancel. On the last page they are: action 1, action 2, cancel.
		ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
		for (ActionItem action : result.actions)
			choices.add(action.title);
		// The page counter moves on while the dialog is built, before any choice is made, so the
		// listener finds the next page already set.
		if (!result.isLastPage) {
			choices.add(getString(R.string.nextpage));
			// Taking the page turn loads the page after the refused one.
			turnPage();
		}
		choices.add(getString(R.string.cancel));
		CharSequence[] items = choices.toArray(new CharSequence[choices.size()]);
		return new AlertDialog.Builder(this).setTitle(result.message)
				.setItems(items, newChoiceListener(result, items));
	}
}
