package com.taltania.lingshi.client1602659;

import android.app.ActivityGroup;

import com.taltania.lingshi.client1602659.view.BaseMenuBar;

/**
 * The base of the screens that host other screens as tabs: the hosted screens ("InnerMode") share
 * the group's menu bar instead of their own.
 */
public class BaseActivityGroup extends ActivityGroup {
	/** The menu bar of the group on screen; hosted screens fill, show and hide it. */
	public static BaseMenuBar menuBar;
}
