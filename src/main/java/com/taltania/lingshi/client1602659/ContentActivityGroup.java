/*
 * Builds the tabbed host screen. onCreate binds the title, content area, menu bar and buttons,
 * then adds a ContentTabBar that is handed the group itself. selectTab maps a tab position to an
 * entry of tabActions and recolours every tab. It then either hands the action to ActionLauncher
 * or runs it as a child activity of the group's LocalActivityManager, whose window replaces
 * whatever container held. channelInfo or feedItem must be set, and tabItems and container filled,
 * before selectTab is called.
 */
package com.taltania.lingshi.client1602659;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.view.BaseMenuBar;
import com.taltania.lingshi.client1602659.view.MainView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ChannelInfo;
import unnamed.ContentTabBar;
import unnamed.FeedItem;
import unnamed.TabItemView;

/**
 * Tabs of screens: one tab per action of a channel ("zidinfo", a ChannelInfo) or of a module
 * page item ("mitem", a FeedItem). The selected tab's screen runs inside the group in inner
 * mode, under the group's title bar and with the group's menu bar.
 */
public class ContentActivityGroup extends BaseActivityGroup {
	/** The title of the group on screen; hosted screens write their titles here. */
	public static TextView titleText;
	/** The group's content area; hosted screens make it take a drag when they need it. */
	public static MainView mainView;

	/**
	 * Of these two, channelInfo wins when both are set; when it is null, feedItem must be non-null
	 * or tabActions throws.
	 */
	public ChannelInfo channelInfo;
	public FeedItem feedItem;
	/** Holds the selected tab's screen. */
	public LinearLayout container;
	public View contentView;
	public ImageButton backButton;
	public ImageButton menuButton;
	public LinearLayout tabBar;
	public TabItemView[] tabItems;
	public int currentIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		setContentView(R.layout.contentgroup);
		titleText = (TextView) findViewById(R.id.titletext);
		mainView = (MainView) findViewById(R.id.mainview);
		menuBar = (BaseMenuBar) findViewById(R.id.menubar);
		backButton = (ImageButton) findViewById(R.id.btn_left);
		menuButton = (ImageButton) findViewById(R.id.btn_menu);
		tabBar = (LinearLayout) findViewById(R.id.tabbar);
		contentView = mainView;
		mainView.addView(new ContentTabBar(this, this));
	}

	/** The actions the tabs stand for. */
	private ArrayList tabActions() {
		return channelInfo != null ? channelInfo.items : feedItem.actions;
	}

	/**
	 * Lights tab index and shows its screen. A screen already opened in this group comes back as
	 * it was left; an action that is no screen of this app (a call, another app) is started as it
	 * would be from a list.
	 */
	public void selectTab(int index) {
		ArrayList actions = tabActions();
		// An index past the last action is ignored and leaves the tabs as they were; a negative
		// index is not checked here.
		if (index >= actions.size())
			return;
		for (int i = 0; i < tabItems.length; i++) {
			// Colours are applied before the hosting check, so a tab whose action is started
			// outside the group is still drawn as current while currentIndex keeps the previous
			// tab.
			int colour = getResources().getColor(i == index ? R.color.submenuCurrentColor : R.color.submenuOtherColor);
			tabItems[i].label.setTextColor(colour);
			tabItems[i].indicator.setBackgroundColor(i == index ? colour : getResources().getColor(R.color.navitemunpressColor));
		}
		ActionItem action = (ActionItem) actions.get(index);
		Intent intent = ActionLauncher.buildIntent(this, action, "");
		// Only an explicit Intent naming a class of this package can be hosted; a null Intent, one
		// with no component, or one naming another package goes to startActionWithDefaults
		// instead.
		if (intent == null || intent.getComponent() == null
				|| !intent.getComponent().getPackageName().equals(getPackageName())) {
			ActionLauncher.startActionWithDefaults(this, action);
			return;
		}
		currentIndex = index;
		// The extra is added only after the hosting check, so screens started outside the group
		// never get it.
		intent.putExtra("InnerMode", true);
		menuBar.hide();
		titleText.setText(Html.fromHtml(action.title));
		Window window = getLocalActivityManager().startActivity("tab" + index, intent);
		// Only one screen's window sits in container at a time; the previous window is detached
		// here, not finished.
		container.removeAllViews();
		container.addView(window.getDecorView(), new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}
}
