/*
 * Shows one person's page. onCreate reads the ActionItem from the intent, makes one
 * LoadPageRunnable and puts a PersonDetailView in the main view. Every view and state field is
 * private, and outside classes read and write them through the static get and set pairs. Loaded
 * data comes back through applyLayout, which posts a PersonDetailUpdater to the handler. A failed
 * load comes back through showStatus, which resets the loading flag, closes the progress dialog
 * and offers reload and cancel.
 */
package com.taltania.lingshi.client1602659;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.component.MyListView;
import com.taltania.lingshi.client1602659.component.MyScrollView;

import unnamed.ActionItem;
import unnamed.ContentPage;
import unnamed.DensityUtil;
import unnamed.DialogItemClickListener;
import unnamed.LoadPageRunnable;
import unnamed.PageResult;
import unnamed.PersonDetailData;
import unnamed.PersonDetailUpdater;
import unnamed.PersonDetailView;

/**
 * A person's page (type 2, UIControl 301): avatar, name, sex, location, description, three counts,
 * two buttons and the person's latest posts. Counts, buttons and "more" open the urls the server
 * gives. Inside ContentActivityGroup ("InnerMode") the group's title and menu bar are used.
 */
public class PersonDetailPageActivity extends BaseActivity {
	/**
	 * False by default; it only changes through setInnerMode.
	 */
	private boolean innerMode = false;
	/**
	 * Set through setLoading; showStatus clears it when a load fails.
	 */
	private boolean loading = false;
	private ActionItem actionItem;
	/**
	 * Null until setPageData stores the loaded page.
	 */
	private ContentPage pageData;
	/**
	 * Made once in onCreate and handed out by getLoadRunnable, so all callers share one instance.
	 */
	private LoadPageRunnable loadRunnable;

	/**
	 * The view fields from here down start null and are only assigned through their setters, so a
	 * getter called before the view is built returns null.
	 */
	private MyScrollView scrollView;
	private RelativeLayout personLayout;
	private ImageView personAvatar;
	private TextView personName;
	private ImageView personSex;
	private TextView personLocation;
	private TextView personDescription;
	/**
	 * Text views used as the page's two buttons.
	 */
	private TextView firstButton;
	private TextView secondButton;
	/**
	 * Each of the three counts has a layout holding a number view and a label view.
	 */
	private RelativeLayout firstStatLayout;
	private TextView firstStatNum;
	private TextView firstStatText;
	private RelativeLayout secondStatLayout;
	private TextView secondStatNum;
	private TextView secondStatText;
	private RelativeLayout thirdStatLayout;
	private TextView thirdStatNum;
	private TextView thirdStatText;
	/**
	 * The list of the person's latest posts.
	 */
	private MyListView personList;
	private Button moreButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		loadRunnable = new LoadPageRunnable(this);
		mainview.removeAllViews();
		// The main view is emptied first so that only the PersonDetailView remains in it.
		mainview.addView(new PersonDetailView(this, this));
	}

	/** Fills the page from the loaded profile, on the UI thread. */
	public static void applyLayout(PersonDetailPageActivity a, Activity context, PersonDetailData data) {
		// Only posts the work; no field or view changes until the PersonDetailUpdater runs with
		// the data and context passed in.
		a.handler.post(new PersonDetailUpdater(a, data, context));
	}

	/** A failed load: the server's message with its actions, reload (unless barred) and cancel. */
	public static void showStatus(PersonDetailPageActivity a, PageResult result) {
		// Cleared first so that isLoading reports false while the dialog is up.
		a.loading = false;
		// Dismissed with no null check, so a progress dialog must exist whenever a failure is
		// reported.
		a.progressDialog.dismiss();
		// failureDialog is given a factory rather than a listener, so the DialogItemClickListener
		// is built from the items the dialog actually shows, together with the failed result.
		a.failureDialog(result, R.string.reload, R.string.cancel,
				items -> new DialogItemClickListener(a, result, items)).show();
	}

	public static int getScreenWidth(PersonDetailPageActivity a) {
		// Measured on each call, not cached.
		return DensityUtil.getScreenWidth(a);
	}

	/**
	 * The item from the intent, fixed for the activity's life; there is no setter.
	 */
	public static ActionItem getActionItem(PersonDetailPageActivity a) {
		return a.actionItem;
	}

	public static LoadPageRunnable getLoadRunnable(PersonDetailPageActivity a) {
		return a.loadRunnable;
	}

	public static ContentPage getPageData(PersonDetailPageActivity a) {
		return a.pageData;
	}

	public static void setPageData(PersonDetailPageActivity a, ContentPage page) {
		a.pageData = page;
	}

	public static boolean isLoading(PersonDetailPageActivity a) {
		return a.loading;
	}

	public static void setLoading(PersonDetailPageActivity a, boolean loading) {
		a.loading = loading;
	}

	public static boolean isInnerMode(PersonDetailPageActivity a) {
		return a.innerMode;
	}

	public static void setInnerMode(PersonDetailPageActivity a, boolean innerMode) {
		a.innerMode = innerMode;
	}

	public static MyScrollView getScrollView(PersonDetailPageActivity a) {
		return a.scrollView;
	}

	public static void setScrollView(PersonDetailPageActivity a, MyScrollView view) {
		a.scrollView = view;
	}

	public static RelativeLayout getPersonLayout(PersonDetailPageActivity a) {
		return a.personLayout;
	}

	public static void setPersonLayout(PersonDetailPageActivity a, RelativeLayout view) {
		a.personLayout = view;
	}

	public static ImageView getPersonAvatar(PersonDetailPageActivity a) {
		return a.personAvatar;
	}

	public static void setPersonAvatar(PersonDetailPageActivity a, ImageView view) {
		a.personAvatar = view;
	}

	public static TextView getPersonName(PersonDetailPageActivity a) {
		return a.personName;
	}

	public static void setPersonName(PersonDetailPageActivity a, TextView view) {
		a.personName = view;
	}

	public static ImageView getPersonSex(PersonDetailPageActivity a) {
		return a.personSex;
	}

	public static void setPersonSex(PersonDetailPageActivity a, ImageView view) {
		a.personSex = view;
	}

	public static TextView getPersonLocation(PersonDetailPageActivity a) {
		return a.personLocation;
	}

	public static void setPersonLocation(PersonDetailPageActivity a, TextView view) {
		a.personLocation = view;
	}

	public static TextView getPersonDescription(PersonDetailPageActivity a) {
		return a.personDescription;
	}

	public static void setPersonDescription(PersonDetailPageActivity a, TextView view) {
		a.personDescription = view;
	}

	public static TextView getFirstButton(PersonDetailPageActivity a) {
		return a.firstButton;
	}

	public static void setFirstButton(PersonDetailPageActivity a, TextView view) {
		a.firstButton = view;
	}

	public static TextView getSecondButton(PersonDetailPageActivity a) {
		return a.secondButton;
	}

	public static void setSecondButton(PersonDetailPageActivity a, TextView view) {
		a.secondButton = view;
	}

	public static RelativeLayout getFirstStatLayout(PersonDetailPageActivity a) {
		return a.firstStatLayout;
	}

	public static void setFirstStatLayout(PersonDetailPageActivity a, RelativeLayout view) {
		a.firstStatLayout = view;
	}

	public static TextView getFirstStatNum(PersonDetailPageActivity a) {
		return a.firstStatNum;
	}

	public static void setFirstStatNum(PersonDetailPageActivity a, TextView view) {
		a.firstStatNum = view;
	}

	public static TextView getFirstStatText(PersonDetailPageActivity a) {
		return a.firstStatText;
	}

	public static void setFirstStatText(PersonDetailPageActivity a, TextView view) {
		a.firstStatText = view;
	}

	public static RelativeLayout getSecondStatLayout(PersonDetailPageActivity a) {
		return a.secondStatLayout;
	}

	public static void setSecondStatLayout(PersonDetailPageActivity a, RelativeLayout view) {
		a.secondStatLayout = view;
	}

	public static TextView getSecondStatNum(PersonDetailPageActivity a) {
		return a.secondStatNum;
	}

	public static void setSecondStatNum(PersonDetailPageActivity a, TextView view) {
		a.secondStatNum = view;
	}

	public static TextView getSecondStatText(PersonDetailPageActivity a) {
		return a.secondStatText;
	}

	public static void setSecondStatText(PersonDetailPageActivity a, TextView view) {
		a.secondStatText = view;
	}

	public static RelativeLayout getThirdStatLayout(PersonDetailPageActivity a) {
		return a.thirdStatLayout;
	}

	public static void setThirdStatLayout(PersonDetailPageActivity a, RelativeLayout view) {
		a.thirdStatLayout = view;
	}

	public static TextView getThirdStatNum(PersonDetailPageActivity a) {
		return a.thirdStatNum;
	}

	public static void setThirdStatNum(PersonDetailPageActivity a, TextView view) {
		a.thirdStatNum = view;
	}

	public static TextView getThirdStatText(PersonDetailPageActivity a) {
		return a.thirdStatText;
	}

	public static void setThirdStatText(PersonDetailPageActivity a, TextView view) {
		a.thirdStatText = view;
	}

	public static MyListView getPersonList(PersonDetailPageActivity a) {
		return a.personList;
	}

	public static void setPersonList(PersonDetailPageActivity a, MyListView view) {
		a.personList = view;
	}

	public static Button getMoreButton(PersonDetailPageActivity a) {
		return a.moreButton;
	}

	public static void setMoreButton(PersonDetailPageActivity a, Button view) {
		a.moreButton = view;
	}
}
