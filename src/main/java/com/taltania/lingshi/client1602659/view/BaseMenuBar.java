/*
 * A bottom bar that holds a four-column grid of action cells and slides in or out over 200 ms.
 * show and hide do nothing while an animation runs or when the bar is already in the state they
 * aim for. The shown and animating flags change only through the static setShown and setAnimating.
 * Each animation gets a listener built with this bar. setlistAdapter must run before the grid has
 * cells, and each call replaces the adapter.
 */
package com.taltania.lingshi.client1602659.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ImageLoader;
import unnamed.MenuBarAdapter2;
import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;

/**
 * The menu bar that slides up from the bottom of a screen: the screen's actions, then home.
 */
public class BaseMenuBar extends LinearLayout {
	public GridView menuList;
	public MenuBarAdapter2 adapter;
	private final ImageLoader imageLoader = new ImageLoader();
	/**
	 * Only setShown changes this, so a bar made visible by setVisibility alone still counts as
	 * hidden, and hide ignores it.
	 */
	private boolean shown = false;
	private boolean animating = false;

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		menuList = new GridView(context);
		menuList.setNumColumns(4);
		addView(menuList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setVisibility(View.GONE);
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}

	/**
	 * Keeps visibility in step with the flag: true gives VISIBLE, false gives GONE.
	 */
	public static void setShown(BaseMenuBar bar, boolean shown) {
		bar.shown = shown;
		bar.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	/**
	 * Fills the bar with the given actions, then home (type 100). A screen with an options menu
	 * (the content page, HtmlLoadTask) brings its own option cell (type 101) among its actions.
	 */
	public void setlistAdapter(Activity activity, ArrayList actions) {
		// A new list each call, so the caller's list is never changed when home is appended.
		ArrayList items = new ArrayList();
		if (actions != null)
			items.addAll(actions);
		ActionItem home = new ActionItem();
		home.type = 100;
		// Home always comes last, after the given actions; with null actions the bar holds home
		// alone.
		items.add(home);
		adapter = new MenuBarAdapter2(this, activity, items);
		menuList.setAdapter(adapter);
	}

	public void show() {
		if (shown || animating)
			return;
		// Must become visible before the animation starts, or nothing would be drawn while it
		// slides.
		setVisibility(View.VISIBLE);
		// Starts one bar height below its resting place and moves up to it.
		Animation animation = new TranslateAnimation(0, 0, getHeight(), 0);
		animation.setDuration(200);
		animation.setAnimationListener(new MenuBarShowAnimationListener(this));
		startAnimation(animation);
	}

	public void hide() {
		if (!shown || animating)
			return;
		// Moves down by its own height; the bar stays VISIBLE here, and only setShown(false) makes
		// it GONE.
		Animation animation = new TranslateAnimation(0, 0, 0, getHeight());
		animation.setDuration(200);
		animation.setAnimationListener(new MenuBarHideAnimationListener(this));
		startAnimation(animation);
	}

	/**
	 * Chooses by the shown flag alone; during an animation show and hide both return at once, so a
	 * toggle then does nothing.
	 */
	public void toggle() {
		if (shown)
			hide();
		else
			show();
	}
}
