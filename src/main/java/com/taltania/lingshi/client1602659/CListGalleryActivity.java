package com.taltania.lingshi.client1602659;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.taltania.lingshi.client1602659.component.MyGallery;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.GalleryHandler;
import unnamed.GalleryLayout;
import unnamed.LabelAdapter;
import unnamed.LabelDialogClickListener;
import unnamed.ListPage;
import unnamed.LoadGalleryTask;
import unnamed.PageResult;
import unnamed.UpdateMenuRunnable;

/**
 * The swiping gallery of a channel (UIControl 2): one photo with its title and comment, or one
 * shop item, a page; or category pictures that open their sub-list. The page's actions fill the
 * label bar above the gallery and the menu bar; the next page loads when the last loaded picture
 * is selected.
 */
public class CListGalleryActivity extends BaseActivity {
	public boolean innerMode = false;
	/** The list that loads: the item the screen was opened with, a picked label or category. */
	public ActionItem currentAction;
	public int pageIndex = 1;
	public int pageCount = 0;
	public boolean isLoading = false;
	/** Set until the first page has been fetched, which comes from the server, not the cache. */
	public boolean firstLoad = true;
	public ListPage pageData;
	private MyGallery gallery;
	private int screenWidth;
	private int imageWidth;
	private int imageHeight;
	/** Set when the next page merged replaces the lists instead of extending them. */
	private boolean clearLists = true;
	private final ArrayList listItems = new ArrayList();
	private final ArrayList galleryItems = new ArrayList();
	private final ArrayList labels = new ArrayList();
	private GridView labelBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		handler = new GalleryHandler(this);
		mainview.removeAllViews();
		mainview.addView(new GalleryLayout(this, this));
		labelBar = (GridView) findViewById(R.id.labelbar);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Back from another screen or tab, the title and menu are this gallery's again.
		handler.post(new UpdateMenuRunnable(this));
	}

	public static Runnable getLoadTask(CListGalleryActivity activity) {
		return new LoadGalleryTask(activity);
	}

	public static void setGallery(CListGalleryActivity activity, MyGallery gallery) {
		activity.gallery = gallery;
	}

	public static MyGallery getGallery(CListGalleryActivity activity) {
		return activity.gallery;
	}

	public static void setScreenWidth(CListGalleryActivity activity, int width) {
		activity.screenWidth = width;
	}

	public static int getScreenWidth(CListGalleryActivity activity) {
		return activity.screenWidth;
	}

	public static void setImageWidth(CListGalleryActivity activity, int width) {
		activity.imageWidth = width;
	}

	public static int getImageWidth(CListGalleryActivity activity) {
		return activity.imageWidth;
	}

	public static void setImageHeight(CListGalleryActivity activity, int height) {
		activity.imageHeight = height;
	}

	public static int getImageHeight(CListGalleryActivity activity) {
		return activity.imageHeight;
	}

	/** The entries shown by GalleryListAdapter. */
	public static ArrayList getListItems(CListGalleryActivity activity) {
		return activity.listItems;
	}

	/** The category entries shown by GalleryAdapter. */
	public static ArrayList getGalleryItems(CListGalleryActivity activity) {
		return activity.galleryItems;
	}

	public static void setClearLists(CListGalleryActivity activity, boolean clearLists) {
		activity.clearLists = clearLists;
	}

	public static boolean isClearLists(CListGalleryActivity activity) {
		return activity.clearLists;
	}

	/** A tap on a picture or label first closes the menu bar (the group's one in inner mode). */
	public static void clearState(CListGalleryActivity activity) {
		if (activity.innerMode)
			ContentActivityGroup.menuBar.hide();
		else
			activity.menuBar.hide();
	}

	/** Shows the page's actions in the label bar above the gallery. */
	public void showEmpty(ArrayList actions) {
		labelBar.setAdapter(new LabelAdapter(this, this, labels));
		showContent(this, actions);
	}

	/** Puts a later page's actions into the label bar. */
	public static void showContent(CListGalleryActivity activity, ArrayList actions) {
		activity.labels.clear();
		activity.labels.addAll(actions);
		activity.labelBar.setNumColumns(Math.max(1, activity.labels.size()));
		activity.labelBar.setVisibility(activity.labels.isEmpty() ? View.GONE : View.VISIBLE);
		if (activity.labelBar.getAdapter() != null)
			((BaseAdapter) activity.labelBar.getAdapter()).notifyDataSetChanged();
	}

	/** The label that loads the gallery shown, -1 when none does. */
	public static int getSelectedLabelIndex(CListGalleryActivity activity) {
		return ListPage.indexOfAction(activity.labels, activity.currentAction);
	}

	/** Loads page 1 of currentAction (a picked label) behind a spinner. */
	public static void loadAction(CListGalleryActivity activity, Context context) {
		// A copy, so that a category picked later does not change the label.
		activity.currentAction = activity.currentAction.copy();
		activity.pageIndex = 1;
		activity.clearLists = true;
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
	 * (unless it was the last one), then cancel.
	 */
	public static void showLabelDialog(CListGalleryActivity activity, PageResult result) {
		ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
		for (ActionItem action : result.actions)
			choices.add(action.title);
		if (!result.isLastPage) {
			choices.add(activity.getString(R.string.nextpage));
			// Taking the page turn loads the page after the refused one.
			activity.pageIndex++;
		}
		choices.add(activity.getString(R.string.cancel));
		CharSequence[] items = choices.toArray(new CharSequence[choices.size()]);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(items, new LabelDialogClickListener(activity, result, items)).show();
	}
}
