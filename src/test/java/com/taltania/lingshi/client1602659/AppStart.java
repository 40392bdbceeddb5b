/*
 * Starts the launcher activity under Robolectric and prints what the home screen offers: the app
 * name, each grid cell's text and comment, then the bottom bar's titles. It asserts nothing and
 * fails only if the grid never gets its adapter within the wait.
 */
package com.taltania.lingshi.client1602659;

import android.widget.ListAdapter;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.ActionItem;

/**
 * The README's start: the content server stand-in, then the app from its launcher activity as
 * Android would start it, printing what the home screen shows. Run with -Dtest=AppStart.
 */
public class AppStart extends AppTestCase {
	@Test
	public void start() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// The grid's adapter is set only once loading finishes, so the looper must be run until it
		// appears.
		waitFor("home screen", () -> activity.gridView.getAdapter() != null);
		ListAdapter grid = activity.gridView.getAdapter();
		System.out.println("== " + activity.getString(R.string.app_name) + " ==");
		for (int i = 0; i < grid.getCount(); i++) {
			Map<?, ?> cell = (Map<?, ?>) grid.getItem(i);
			System.out.println("[" + cell.get("ItemText") + "] " + cell.get("ItemComment"));
		}
		ListAdapter bottom = ((android.widget.GridView) activity.findViewById(R.id.footerList)).getAdapter();
		StringBuilder bar = new StringBuilder("bottom bar:");
		// The loop stops one short, so the last cell's title is never read, and the option string
		// is printed in its place.
		for (int i = 0; i < bottom.getCount() - 1; i++)
			bar.append(" ").append(((ActionItem) bottom.getItem(i)).title);
		System.out.println(bar.append(" ").append(activity.getString(R.string.option)));
	}
}
