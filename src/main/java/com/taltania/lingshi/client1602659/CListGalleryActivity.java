/*
 * Binds the shared list machinery to the gallery: GalleryLayout for the view, a GalleryHandler in
 * place of the base handler, LoadGalleryTask to load, UpdateMenuRunnable on resume, and
 * LabelDialogClickListener for refusals. currentAction, pageIndex and pageCount describe what is
 * loaded. The gallery and the screen and image sizes are stored here and reached through the
 * static accessors.
 */
package com.taltania.lingshi.client1602659;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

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
public class CListGalleryActivity extends BaseListActivity {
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

	@Override
	protected View createLayout() {
		// Replaces the base Handler before the layout is built, so from here on getHandler and the
		// onResume post both use the GalleryHandler.
		handler = new GalleryHandler(this);
		return new GalleryLayout(this, this);
	}

	@Override
	protected Runnable newResumeTask() {
		return new UpdateMenuRunnable(this);
	}

	@Override
	protected Runnable newLoadTask() {
		return new LoadGalleryTask(this);
	}

	@Override
	protected DialogInterface.OnClickListener newChoiceListener(PageResult result,
			CharSequence[] items) {
		return new LabelDialogClickListener(this, result, items);
	}

	@Override
	protected void turnPage() {
		// The page turn moves pageIndex, this screen's page counter.
		pageIndex++;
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

	/** The category entries shown by GalleryAdapter. */
	public static ArrayList getGalleryItems(CListGalleryActivity activity) {
		return getBaseItems(activity);
	}

	public static void clearState(CListGalleryActivity activity) {
		// Only closes the menu bar; nothing loaded is touched.
		dismissMenu(activity);
	}

	/** Shows the page's actions in the label bar above the gallery. */
	public void showEmpty(ArrayList actions) {
		// Despite its name, this fills the label bar: the adapter reads labels, which fillLabelBar
		// then fills.
		fillLabelBar(new LabelAdapter(this, this, labels), actions);
	}

	public static void showContent(CListGalleryActivity activity, ArrayList actions) {
		// Does the same as applyActions, under this screen's name.
		applyActions(activity, actions);
	}

	/** The label that loads the gallery shown, -1 when none does. */
	public static int getSelectedLabelIndex(CListGalleryActivity activity) {
		// Compares currentAction against the labels.
		return ListPage.indexOfAction(activity.labels, activity.currentAction);
	}

	/** Loads page 1 of currentAction (a picked label) behind a spinner. */
	public static void loadAction(CListGalleryActivity activity, Context context) {
		// A copy, so that a category picked later does not change the label.
		activity.currentAction = activity.currentAction.copy();
		activity.pageIndex = 1;
		// loadBehindSpinner then marks the lists for replacement, shows a cancelable spinner and
		// starts a LoadGalleryTask.
		activity.loadBehindSpinner(context);
	}

	public static void showLabelDialog(CListGalleryActivity activity, PageResult result) {
		// Building the dialog moves pageIndex on, unless the result is the last page.
		activity.refusalDialog(result).show();
	}
}
