/*
 * The home activity. onCreate looks up the grid, bottom bar, module page and web view, configures
 * the web view, asks for network location updates and calls loadContent. loadContent raises the
 * loading flag and runs a StartupTask on a new thread. That task gets this activity, and the
 * public fields and static accessors are how outside helpers reach its private state: location,
 * handlers, loading flag and module views. Rendering goes through showCategories for the bottom
 * bar and showContent, which fills the channel grid from gridData or passes to showPage for a web
 * or module home. A new load starts after a successful login return or a RELOAD intent.
 */
package com.taltania.lingshi.client1602659;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import com.taltania.lingshi.client1602659.modulepage.ModulePageLayout;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.DensityUtil;
import unnamed.MainDownloadListener;
import unnamed.MainGridAdapter;
import unnamed.MainListItemClickListener;
import unnamed.MainLocationListener;
import unnamed.MainModuleLoader;
import unnamed.MainWebChromeClient;
import unnamed.MainWebViewClient;
import unnamed.PrefsEditor;
import unnamed.PushServiceStarter;
import unnamed.StartupTask;
import unnamed.ZidResult;

/**
 * The launcher: starts StartupTask, which signs in, loads the channel list and fills gridData,
 * then shows the channel grid and the bottom bar of categories.
 */
public class main extends BaseActivity {
	/** True once a login string is stored and its session started. */
	public static boolean loggedIn = false;
	/** The app's own preferences, "<package>_preferences". */
	public static PrefsEditor prefs;
	/** The push service's token for this device, "" until it has one. */
	public static String pushToken = "";

	/**
	 * Must be set before showContent or showPage runs: both read pageTitle, items and moduleInfo
	 * from it without null checks.
	 */
	public ZidResult zidResult;
	/**
	 * Rows for the grid's SimpleAdapter, keyed ItemImage, ItemText and ItemComment. The list is
	 * final, so the adapter made in showContent keeps reading this same instance.
	 */
	public final ArrayList<HashMap<String, Object>> gridData = new ArrayList<HashMap<String, Object>>();
	/** The grid of channels. */
	public GridView gridView;
	private GridView footerList;
	/**
	 * Both handlers are created while the activity is constructed on the main thread, so Runnables
	 * posted to them from worker threads run on the UI thread.
	 */
	private final Handler uiHandler = new Handler();
	private final Handler noticeHandler = new Handler();
	/**
	 * Raised by loadContent and, in this class, cleared only at the end of showContent's grid
	 * path; onNewIntent ignores RELOAD while it is set.
	 */
	private boolean loading = false;
	/** Set once the home page (modules or web page) is on screen. */
	private static boolean pageLoaded = false;
	/** The home as a module page: the scroll view and the modules in it. */
	private ScrollView moduleContainer;
	private ModulePageLayout moduleLayout;
	/** The home as a web page. */
	private WebView webView;
	private LocationManager locationManager;
	private Location location;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		// prefs is static and replaced on every onCreate, so it wraps the preference file of the
		// most recently created home.
		prefs = new PrefsEditor(getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE));
		getLayoutInflater().inflate(R.layout.main, mainview);
		gridView = (GridView) findViewById(R.id.maingrid);
		footerList = (GridView) findViewById(R.id.footerList);
		gridView.setOnItemClickListener(new MainListItemClickListener(this));
		findViewById(R.id.catall).setOnClickListener(new ChannelManageClickListener(this));
		moduleContainer = (ScrollView) findViewById(R.id.moduleBaseView);
		moduleLayout = (ModulePageLayout) findViewById(R.id.modulepageView);
		webView = (WebView) findViewById(R.id.contentwebview);
		webView.getSettings().setJavaScriptEnabled(true);
		// Pictures wait until the page has loaded (MainWebViewClient turns them on).
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setWebChromeClient(new MainWebChromeClient(this));
		webView.setDownloadListener(new MainDownloadListener(this));
		// The location goes with the requests; if the first load failed, a fix loads again.
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		// Updates are asked for only if the device has a network provider, with 0 ms and 0 m
		// minimums, so every fix reaches MainLocationListener.
		if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER))
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, new MainLocationListener(this));
		// Called last, once every view field and the location manager are set, since the worker
		// thread gets this activity and the accessors hand those fields out.
		loadContent();
	}

	private void loadContent() {
		// Set on the UI thread before the worker starts, so a RELOAD arriving meanwhile is ignored
		// in onNewIntent.
		setLoading(this, true);
		new Thread(createStartupTask(this)).start();
	}

	/** Back from login or registration (request 1): start again as the signed-in user. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 counts, and only if the login preferences now hold a non-empty
		// loginstr; otherwise the home stays as it is. Unlike onNewIntent, this path does not
		// check the loading flag.
		if (requestCode == 1 && !getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "").equals(""))
			loadContent();
	}

	/** Screens come back home with RELOAD to have the channels loaded again. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// RELOAD is the extra ZIDManage.finish sends when channels changed; because that intent
		// uses SINGLE_TOP, it arrives here on the running home.
		if (intent.getBooleanExtra("RELOAD", false) && !isLoading(this))
			loadContent();
	}

	/** The home's carousels stop scrolling with it. */
	@Override
	protected void onDestroy() {
		// ModulePageLayout's override interrupts the scroller threads and empties their list
		// before the views go.
		moduleLayout.removeAllViews();
		super.onDestroy();
	}

	/** The bottom bar's all-channels button opens channel management. */
	private static final class ChannelManageClickListener implements View.OnClickListener {
		private final main activity;

		ChannelManageClickListener(main activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.startActivity(new Intent(activity, ZIDManage.class));
		}
	}

	/**
	 * Each call returns a new StartupTask bound to the given activity; loadContent and
	 * getLoadContentRunnable both go through here.
	 */
	public static Runnable createStartupTask(main activity) {
		return new StartupTask(activity);
	}

	/** Loads the home again: sign-in, channel list and the grid or page (see MainLocationListener). */
	public static Runnable getLoadContentRunnable(main activity) {
		return createStartupTask(activity);
	}

	public static void setPageLoaded(boolean loaded) {
		pageLoaded = loaded;
	}

	public static void setLocation(main activity, Location location) {
		activity.location = location;
	}

	public static Location getLocation(main activity) {
		return activity.location;
	}

	public static LocationManager getLocationManager(main activity) {
		return activity.locationManager;
	}

	public static View getModuleContainer(main activity) {
		return activity.moduleContainer;
	}

	public static ModulePageLayout getModuleLayout(main activity) {
		return activity.moduleLayout;
	}

	public static Handler getUiHandler(main activity) {
		return activity.uiHandler;
	}

	public static Handler getNoticeHandler(main activity) {
		return activity.noticeHandler;
	}

	public static void setLoading(main activity, boolean loading) {
		activity.loading = loading;
	}

	public static boolean isLoading(main activity) {
		return activity.loading;
	}

	/** Starts the session of a stored login: binds the push token and starts the push service. */
	public static void initSession(main activity) {
		// run() is called directly, so the push service starts on the calling thread, unlike
		// onRegistered, which starts a new one.
		new PushServiceStarter(activity).run();
	}

	/** A newly registered user's session starts the same way, off the UI thread. */
	public static void onRegistered(Context context) {
		new Thread(new PushServiceStarter(context)).start();
	}

	/** Signs this app and login for the server: MD5 of the package, SCID and login string. */
	public static String makeSoftSign(main activity, String loginString) {
		// The three parts are joined in this order with no separator before hashing, so changing
		// the order or adding a separator changes the sign.
		return DensityUtil.urlHash(activity.getPackageName() + activity.getString(R.string.SCID) + loginString);
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// MAX_VALUE asks for the full list of running services rather than a capped number. Class
		// names are compared exactly, and false comes back when none match.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (service.service.getClassName().equals(className))
				return true;
		}
		return false;
	}

	/** Fills the bottom bar: one cell per category, then the option cell. Called off the UI thread. */
	public void showCategories(final ArrayList categories) {
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				// A copy, so adding the option cell leaves the caller's list unchanged: 4
				// categories make 5 cells in 5 columns, one row.
				ArrayList cells = new ArrayList(categories);
				cells.add(new ActionItem());
				footerList.setNumColumns(cells.size());
				footerList.setAdapter(new MainGridAdapter(main.this, main.this, cells));
			}
		});
	}

	/**
	 * Shows the channel grid from gridData in place of the splash; with a page title or page items
	 * the home is a page instead.
	 */
	public void showContent() {
		// A non-empty page title or a non-null item list sends the home to showPage; only with
		// both absent is the grid shown. pageTitle must not be null.
		if (!zidResult.pageTitle.equals("") || zidResult.items != null) {
			showPage();
			return;
		}
		SimpleAdapter adapter = new SimpleAdapter(this, gridData, R.layout.main_griditem,
				new String[] { "ItemImage", "ItemText", "ItemComment" },
				new int[] { R.id.ItemImage, R.id.ItemText, R.id.ItemComment });
		adapter.setViewBinder(new SimpleAdapter.ViewBinder() {
			@Override
			public boolean setViewValue(View view, Object data, String text) {
				// Bitmaps are set directly; returning false leaves text and every other value to
				// SimpleAdapter's default binding.
				if (view instanceof ImageView && data instanceof Bitmap) {
					((ImageView) view).setImageBitmap((Bitmap) data);
					return true;
				}
				return false;
			}
		});
		gridView.setAdapter(adapter);
		// The splash and logo go, and the grid, bottom bar and all-channels button appear
		// together, after the adapter is in place.
		findViewById(R.id.splash).setVisibility(View.GONE);
		findViewById(R.id.logoview).setVisibility(View.GONE);
		gridView.setVisibility(View.VISIBLE);
		findViewById(R.id.footerList).setVisibility(View.VISIBLE);
		findViewById(R.id.catall).setVisibility(View.VISIBLE);
		setLoading(this, false);
	}

	/**
	 * The home as a page, titled with the page title: the server's HTML in the web view
	 * (MainWebViewClient shows it when loaded), or its modules (MainModuleLoader). A reload drops
	 * the modules shown before.
	 */
	private void showPage() {
		// The title bar is shown only for a non-empty page title, with the menu button hidden; the
		// title may carry HTML.
		if (!zidResult.pageTitle.equals("")) {
			initView();
			titleText.setText(Html.fromHtml(zidResult.pageTitle));
			btn_menu.setVisibility(View.GONE);
			titlebar.setVisibility(View.VISIBLE);
		}
		// Non-empty HTML wins over modules. The server URL from AppConfig is the base, so relative
		// links and resources in the HTML resolve against it.
		if (!zidResult.moduleInfo.html.equals("")) {
			CookieSyncManager.createInstance(this);
			webView.loadDataWithBaseURL(AppConfig.getServerUrl(this, ""), zidResult.moduleInfo.html, "text/html", "utf-8", "");
		} else {
			// pageLoaded is static, so it can already be true from an earlier home; removing from
			// an empty layout only clears the scroller list.
			if (pageLoaded)
				moduleLayout.removeAllViews();
			// Posted rather than run, so building the modules happens on the UI thread after the
			// current call returns.
			uiHandler.post(new MainModuleLoader(this));
		}
	}
}
