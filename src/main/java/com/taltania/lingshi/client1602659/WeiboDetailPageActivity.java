/*
 * Shows one post with its comment and forward lists. onCreate reads the ActionItem, makes one
 * DetailLoadTask and one CommentLoadTask, then puts a WeiboDetailView in the main view. A loaded
 * post arrives through bindContent, which posts a DetailViewBinder to the handler; bindTextParts
 * turns a post's text parts into linked text, and a failed load goes through showFailure. The
 * page, list state, adapters, page counters and views are private and reached from outside through
 * the static accessors, with listType choosing which list's More action applies.
 */
package com.taltania.lingshi.client1602659;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.component.MyListView;
import com.taltania.lingshi.client1602659.component.MyScrollView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CommentForwardAdapter;
import unnamed.CommentItemClickListener;
import unnamed.CommentLoadTask;
import unnamed.ContentPage;
import unnamed.DetailLoadTask;
import unnamed.DetailViewBinder;
import unnamed.LinkSpan;
import unnamed.PageResult;
import unnamed.TextListPage;
import unnamed.TextPart;
import unnamed.WeiboDetailView;
import unnamed.WeiboPage;

/**
 * A post's detail page (type 2, UIControl 3): the post, the post it forwards, and under it the
 * list of its comments (list type 1) or forwards (list type 2), one page at a time. The forward
 * and comment buttons open the page's two actions.
 */
public class WeiboDetailPageActivity extends BaseActivity {
	/**
	 * The view fields start null and are only assigned through their setters.
	 */
	private MyScrollView scrollView;
	private ImageView avatarView;
	private TextView userNameView;
	/** The forward button, opening the page's primary action. */
	private RelativeLayout forwardLayout;
	/** The comment button, opening the page's secondary action. */
	private RelativeLayout commentLayout;
	private TextView contentView;
	private ImageView pictureView;
	private RelativeLayout reTweetLayout;
	private TextView reTweetNameView;
	private TextView reTweetContentView;
	private ImageView reTweetPictureView;
	/** The counts of the forwarded post. */
	private TextView commentNumberView;
	private TextView forwardNumberView;
	/** Where and when the post was sent. */
	private TextView createTimeView;
	/** The two list tabs, "Forward:N" and "Comment:N". */
	private TextView forwardListView;
	private TextView commentListTextView;
	private MyListView commentListView;

	/**
	 * The item from the intent, fixed for the activity's life; there is no setter.
	 */
	private ActionItem source;
	private ContentPage page;
	/**
	 * The list page loaded last, null until setListPage.
	 */
	private TextListPage listPage;
	/**
	 * One adapter per list type, each null until it is set.
	 */
	private CommentForwardAdapter commentAdapter;
	private CommentForwardAdapter forwardAdapter;
	/** The More actions of the comment and forward lists, loading their next pages. */
	private ActionItem moreItem;
	/**
	 * The forward list's More action, returned by getMoreAction when listType is 2.
	 */
	private ActionItem forwardNext;
	/** The next page of each list: the detail page holds the first. */
	private int commentPage = 2;
	private int forwardPage = 2;
	/**
	 * 1 for comments, 2 for forwards; stored as a byte and widened to int by getListType.
	 */
	private byte listType = 1;
	/**
	 * Set through setLoading; showFailure clears it.
	 */
	private boolean loading = false;
	/**
	 * Both tasks are made once in onCreate and shared through their getters.
	 */
	private DetailLoadTask loadRunnable;
	private CommentLoadTask retryTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		source = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		loadRunnable = new DetailLoadTask(this);
		retryTask = new CommentLoadTask(this);
		mainview.removeAllViews();
		// The main view is emptied so that only the WeiboDetailView remains.
		mainview.addView(new WeiboDetailView(this, this));
	}

	/** Fills the views from a loaded post, on the UI thread. */
	public static void bindContent(WeiboDetailPageActivity a, Activity context, WeiboPage content) {
		// Only posts the work; no view changes until the DetailViewBinder runs with the content
		// and context passed in.
		a.handler.post(new DetailViewBinder(a, content, context));
	}

	/** Shows text parts in a view, parts with an action as links. */
	public static void bindTextParts(WeiboDetailPageActivity a, ArrayList parts, TextView view) {
		// Each part is converted from HTML and appended, and a part with a link gets a LinkSpan
		// over exactly its own range. With parts "Hello" and a linked "world", the text is
		// "Helloworld" and the span runs from 5 to 10.
		SpannableStringBuilder text = new SpannableStringBuilder();
		for (Object o : parts) {
			// Every element of the raw list must be a TextPart; anything else fails the cast.
			TextPart part = (TextPart) o;
			// Taken before the append so that the span starts at this part's first character.
			int start = text.length();
			text.append(Html.fromHtml(part.text));
			if (part.link != null)
				text.setSpan(new LinkSpan(a, part.link), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// An empty list gives empty text.
		view.setText(text);
		// Without this movement method, taps on clickable spans in the text would do nothing.
		view.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/** A failed load: the server's message with its actions, reload (unless barred) and cancel. */
	public static void showFailure(WeiboDetailPageActivity a, PageResult result) {
		// Cleared first so that isLoading reports false while the dialog is up.
		a.loading = false;
		// Dismissed with no null check, so a progress dialog must exist whenever a failure is
		// reported.
		a.progressDialog.dismiss();
		// The factory builds the CommentItemClickListener from the items the dialog actually
		// shows, together with the failed result.
		a.failureDialog(result, R.string.reload, R.string.cancel,
				items -> new CommentItemClickListener(a, result, items)).show();
	}

	public static ActionItem getSource(WeiboDetailPageActivity a) {
		return a.source;
	}

	public static ContentPage getPage(WeiboDetailPageActivity a) {
		return a.page;
	}

	public static void setPage(WeiboDetailPageActivity a, ContentPage page) {
		a.page = page;
	}

	public static TextListPage getListPage(WeiboDetailPageActivity a) {
		return a.listPage;
	}

	public static void setListPage(WeiboDetailPageActivity a, TextListPage listPage) {
		a.listPage = listPage;
	}

	public static boolean isLoading(WeiboDetailPageActivity a) {
		return a.loading;
	}

	public static void setLoading(WeiboDetailPageActivity a, boolean loading) {
		a.loading = loading;
	}

	public static DetailLoadTask getLoadRunnable(WeiboDetailPageActivity a) {
		return a.loadRunnable;
	}

	public static CommentLoadTask getRetryTask(WeiboDetailPageActivity a) {
		return a.retryTask;
	}

	public static int getListType(WeiboDetailPageActivity a) {
		return a.listType;
	}

	public static void setListType(WeiboDetailPageActivity a, byte listType) {
		a.listType = listType;
	}

	/** The More action of the list shown: the one the see-more row loads from. */
	public static ActionItem getMoreAction(WeiboDetailPageActivity a) {
		// Any value other than 2 falls to the comment list's action, so listType 1 and any
		// unexpected value both give moreItem. Either action may be null until it is set.
		return a.listType == 2 ? a.forwardNext : a.moreItem;
	}

	public static void setMoreItem(WeiboDetailPageActivity a, ActionItem moreItem) {
		a.moreItem = moreItem;
	}

	public static void setForwardNext(WeiboDetailPageActivity a, ActionItem forwardNext) {
		a.forwardNext = forwardNext;
	}

	public static int getCommentPage(WeiboDetailPageActivity a) {
		return a.commentPage;
	}

	public static void setCommentPage(WeiboDetailPageActivity a, int page) {
		a.commentPage = page;
	}

	public static int getForwardPage(WeiboDetailPageActivity a) {
		return a.forwardPage;
	}

	public static void setForwardPage(WeiboDetailPageActivity a, int page) {
		a.forwardPage = page;
	}

	public static CommentForwardAdapter getCommentAdapter(WeiboDetailPageActivity a) {
		return a.commentAdapter;
	}

	public static void setCommentAdapter(WeiboDetailPageActivity a, CommentForwardAdapter adapter) {
		a.commentAdapter = adapter;
	}

	public static CommentForwardAdapter getForwardAdapter(WeiboDetailPageActivity a) {
		return a.forwardAdapter;
	}

	public static void setForwardAdapter(WeiboDetailPageActivity a, CommentForwardAdapter adapter) {
		a.forwardAdapter = adapter;
	}

	public static MyScrollView getScrollView(WeiboDetailPageActivity a) {
		return a.scrollView;
	}

	public static void setScrollView(WeiboDetailPageActivity a, MyScrollView view) {
		a.scrollView = view;
	}

	public static ImageView getAvatarView(WeiboDetailPageActivity a) {
		return a.avatarView;
	}

	public static void setAvatarView(WeiboDetailPageActivity a, ImageView view) {
		a.avatarView = view;
	}

	public static TextView getUserNameView(WeiboDetailPageActivity a) {
		return a.userNameView;
	}

	public static void setUserNameView(WeiboDetailPageActivity a, TextView view) {
		a.userNameView = view;
	}

	public static RelativeLayout getForwardLayout(WeiboDetailPageActivity a) {
		return a.forwardLayout;
	}

	public static void setForwardLayout(WeiboDetailPageActivity a, RelativeLayout view) {
		a.forwardLayout = view;
	}

	public static RelativeLayout getCommentLayout(WeiboDetailPageActivity a) {
		return a.commentLayout;
	}

	public static void setCommentLayout(WeiboDetailPageActivity a, RelativeLayout view) {
		a.commentLayout = view;
	}

	public static TextView getContentView(WeiboDetailPageActivity a) {
		return a.contentView;
	}

	public static void setContentView(WeiboDetailPageActivity a, TextView view) {
		a.contentView = view;
	}

	public static ImageView getPictureView(WeiboDetailPageActivity a) {
		return a.pictureView;
	}

	public static void setPictureView(WeiboDetailPageActivity a, ImageView view) {
		a.pictureView = view;
	}

	public static RelativeLayout getReTweetLayout(WeiboDetailPageActivity a) {
		return a.reTweetLayout;
	}

	public static void setReTweetLayout(WeiboDetailPageActivity a, RelativeLayout view) {
		a.reTweetLayout = view;
	}

	public static TextView getReTweetNameView(WeiboDetailPageActivity a) {
		return a.reTweetNameView;
	}

	public static void setReTweetNameView(WeiboDetailPageActivity a, TextView view) {
		a.reTweetNameView = view;
	}

	public static TextView getReTweetContentView(WeiboDetailPageActivity a) {
		return a.reTweetContentView;
	}

	public static void setReTweetContentView(WeiboDetailPageActivity a, TextView view) {
		a.reTweetContentView = view;
	}

	public static ImageView getReTweetPictureView(WeiboDetailPageActivity a) {
		return a.reTweetPictureView;
	}

	public static void setReTweetPictureView(WeiboDetailPageActivity a, ImageView view) {
		a.reTweetPictureView = view;
	}

	public static TextView getCommentNumberView(WeiboDetailPageActivity a) {
		return a.commentNumberView;
	}

	public static void setCommentNumberView(WeiboDetailPageActivity a, TextView view) {
		a.commentNumberView = view;
	}

	public static TextView getForwardNumberView(WeiboDetailPageActivity a) {
		return a.forwardNumberView;
	}

	public static void setForwardNumberView(WeiboDetailPageActivity a, TextView view) {
		a.forwardNumberView = view;
	}

	public static TextView getCreateTimeView(WeiboDetailPageActivity a) {
		return a.createTimeView;
	}

	public static void setCreateTimeView(WeiboDetailPageActivity a, TextView view) {
		a.createTimeView = view;
	}

	public static TextView getForwardListView(WeiboDetailPageActivity a) {
		return a.forwardListView;
	}

	public static void setForwardListView(WeiboDetailPageActivity a, TextView view) {
		a.forwardListView = view;
	}

	public static TextView getCommentListTextView(WeiboDetailPageActivity a) {
		return a.commentListTextView;
	}

	public static void setCommentListTextView(WeiboDetailPageActivity a, TextView view) {
		a.commentListTextView = view;
	}

	public static MyListView getCommentListView(WeiboDetailPageActivity a) {
		return a.commentListView;
	}

	public static void setCommentListView(WeiboDetailPageActivity a, MyListView view) {
		a.commentListView = view;
	}
}
