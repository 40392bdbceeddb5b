/*
 * Shows the channel list for management. onCreate replaces the body of BaseActivity's mainview
 * with the catalog layout and sets up its own title bar only when not opened in inner mode. It
 * then builds a ZidMessageHandler and a ZIDListLoader, giving both this activity, and runs the
 * loader on a new thread. Those helpers work through the public fields and the static getters
 * below. finish() is the only place that acts on changed.
 */
package com.taltania.lingshi.client1602659;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ZIDListLoader;
import unnamed.ZidListResult;
import unnamed.ZidMessageHandler;

/**
 * Channel management: every channel the app offers, page by page (a see-more row loads the next),
 * each opening its actions and, when the app lets users choose (AutoReg and BZID empty), with a
 * button that adds it to or removes it from the home screen.
 */
public class ZIDManage extends BaseActivity {
	public ListView listView;
	public ZidListResult result;
	/** The page to load next: 1 first, the see-more row counts it up. */
	public int page = 1;
	public boolean loading = false;
	public boolean allLoaded = false;
	/** Set when a channel was added or removed here. */
	public boolean changed = false;
	private boolean innerMode = false;
	/**
	 * Raw list handed out by getItems; this class never adds to it itself.
	 */
	private final ArrayList items = new ArrayList();
	private ZIDListLoader loadRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		handler = new ZidMessageHandler(this);
		// InnerMode is read before any view work because it decides below whether this activity
		// sets up its own title bar, back button and menu.
		innerMode = getIntent().getBooleanExtra("InnerMode", false);
		mainview.removeAllViews();
		// The catalog layout is inflated with mainview as parent only to get its layout params,
		// then attached by addView once the old content is gone.
		View view = getLayoutInflater().inflate(R.layout.catalog, mainview, false);
		mainview.addView(view);
		listView = (ListView) view.findViewById(R.id.catalist);
		if (!innerMode) {
			// initView runs before the title bar, back button and menu fields are used, the same
			// order main.showPage keeps.
			initView();
			leftLayout.setVisibility(View.VISIBLE);
			titlebar.setVisibility(View.VISIBLE);
			titleText.setText(R.string.channelmanage);
			btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
			btn_left.setOnClickListener(new BackClickListener(this));
			btn_menu.setOnClickListener(new MenuClickListener(this));
			menuBar.setlistAdapter(this, null);
		}
		// Kept in a field so getLoadRunnable returns this same instance.
		loadRunnable = new ZIDListLoader(this);
		new Thread(loadRunnable).start();
	}

	/** When channels were added or removed here, the home screen loads its channels again. */
	@Override
	public void finish() {
		if (changed) {
			// The home activity is brought forward with CLEAR_TOP and SINGLE_TOP, so a running
			// home receives the RELOAD extra in main.onNewIntent rather than a second home
			// starting.
			Intent home = new Intent(this, main.class);
			home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			home.putExtra("RELOAD", true);
			startActivity(home);
		}
		super.finish();
	}

	private static final class BackClickListener implements View.OnClickListener {
		private final ZIDManage activity;

		BackClickListener(ZIDManage activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	private static final class MenuClickListener implements View.OnClickListener {
		private final ZIDManage activity;

		MenuClickListener(ZIDManage activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.menuBar.toggle();
		}
	}

	/** The rows shown: channels, then a see-more row while pages remain. */
	public static ArrayList getItems(ZIDManage a) { return a.items; }
	public static ZIDListLoader getLoadRunnable(ZIDManage a) { return a.loadRunnable; }
	/** True when hosted in ContentActivityGroup ("InnerMode"), whose shared menu bar it then fills. */
	public static boolean isInnerMode(ZIDManage a) { return a.innerMode; }
}
