/*
 * Shows a server-defined content page whose integer ID and extra query text come from the
 * launching intent, fetching its data on a background thread. If the fetched data carries HTML, it
 * is rendered in a WebView; otherwise native modules are added to a scrolling layout, with an
 * optional background colour and image. onCreate reads the extras and builds MainLayout, which
 * wires touch handlers, configures the WebView through WebViewInit, shows a spinner and starts the
 * loadContent runnable. The isLoading flag is shared by loadContent, the WebView client and
 * ReloadAll, and stops a second load from starting while one is under way. Analytics sessions
 * follow onResume and onPause, chosen by a string resource.
 */
package com.taltania.lingshi.client1602659.modulepage;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.taltania.lingshi.client1602659.BaseActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.MyApplication;
import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.main;
import com.nd.analytics.NdAnalytics;

import unnamed.ActionDescriptor;
import unnamed.ActionType;
import unnamed.AppConfig;
import unnamed.AppUtil;
import unnamed.LoadPageTask2;
import unnamed.ModulePageData;
import unnamed.NetworkHelper;
import unnamed.TabBackgroundTask;

public class ModulePageActivity extends BaseActivity {
	/**
	 * Inflates the page layout into itself and fills the activity's view fields, so it must be
	 * built only after onCreate has read DynaID and ActionParam; its constructor ends by starting
	 * the first load.
	 */
	class MainLayout extends RelativeLayout {

		public MainLayout(final ModulePageActivity activity, Context context) {
			super(context);
			this.inflate(context, R.layout.modulepage, this);
			// InnerMode is false when the extra is absent. When true, the page is hosted in
			// ContentActivityGroup and touches hide that group's static menu bar instead of this
			// activity's own.
			activity.InnerMode = activity.getIntent().getBooleanExtra(
					"InnerMode", false);
			activity.scrollView = (ScrollView) this
					.findViewById(R.id.moduleBaseView);

			activity.modulePageLayout = (ModulePageLayout) this
					.findViewById(R.id.modulepageView);
			activity.webView = (WebView) this.findViewById(R.id.contentwebview);
			// In inner mode no title bar, back button or menu button is set up.
			if (activity.InnerMode) {
				activity.webView.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						ContentActivityGroup.menuBar.hide();
						return false;
					}
				});
				activity.modulePageLayout.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View view,
							MotionEvent pMotionEvent) {
						ContentActivityGroup.menuBar.hide();
						// Focus is requested on press and release so the module layout takes focus
						// from other views; returning false leaves the event unconsumed, so normal
						// touch handling still runs.
						switch (pMotionEvent.getAction()) {
						case MotionEvent.ACTION_DOWN:
						case MotionEvent.ACTION_UP:
							if (!view.hasFocus()) {
								view.requestFocus();
							}
							break;
						}
						return false;
					}
				});
			} else {
				// initView is called before the title bar fields below are used.
				activity.initView();
				activity.leftLayout.setVisibility(View.VISIBLE);
				activity.titlebar.setVisibility(View.VISIBLE);
				activity.btn_left.setImageDrawable(getResources().getDrawable(
						R.drawable.button_icon_back));
				activity.btn_left.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						activity.finish();
					}
				});

				activity.btn_menu.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						activity.menuBar.toggle();
					}
				});
				activity.titlebar.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View view,
							MotionEvent pMotionEvent) {
						activity.menuBar.hide();
						return false;
					}
				});
				activity.webView.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						activity.menuBar.hide();
						return false;
					}
				});
				activity.modulePageLayout.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View view,
							MotionEvent pMotionEvent) {
						activity.menuBar.hide();
						switch (pMotionEvent.getAction()) {
						case MotionEvent.ACTION_DOWN:
						case MotionEvent.ACTION_UP:
							if (!view.hasFocus()) {
								view.requestFocus();
							}
							break;
						}
						return false;
					}
				});
			}
			// The WebView settings and clients are installed before the load thread starts, so the
			// HTML branch of loadContent finds them in place.
			activity.WebViewInit(activity.webView);
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog
					.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			activity.progressDialog
					.setMessage(activity
							.getString(R.string.loadingstring1));
			// Cancelling the dialog only hides it; the load thread keeps running and its result is
			// still posted.
			activity.progressDialog.setCancelable(true);
			activity.progressDialog.setCanceledOnTouchOutside(true);
			activity.progressDialog.show();
			new Thread(loadContent).start();
		}
	}
	WebView webView;
	ProgressDialog progressDialog;
	ModulePageData modulePage;
	ScrollView scrollView;
	ModulePageLayout modulePageLayout;
	/**
	 * Both handlers are created with the activity, on the UI thread, so posts to them run there.
	 * loadHandler carries the error dialog and mHandler the page result.
	 */
	Handler loadHandler = new Handler();
	Handler mHandler = new Handler();
	/**
	 * Set when a load starts. It is cleared when native modules are added, when the WebView
	 * finishes a page, or when a load fails.
	 */
	boolean isLoading = false;
	boolean InnerMode = false;
	/**
	 * getInt yields 0 when the extras lack the key.
	 */
	int DynaID;
	String ActionParam;
	Runnable loadContent = new Runnable() {
		@Override
		public void run() {
			try {
				// A run that starts while another is loading does nothing, not even dismissing the
				// spinner.
				if (!ModulePageActivity.this.isLoading) {
					ModulePageActivity.this.isLoading = true;
					// ActionParam is appended as is, with no separator added. With DynaID 12 and
					// ActionParam "&x=1", the query becomes ?DynaID=12&PageSize=20&x=1, followed
					// by the suffix from AppConfig.
					ModulePageActivity.this.modulePage = new ModulePageData(
							NetworkHelper
									.fetchJsonCached(
											ModulePageActivity.this,
											AppConfig.getServerUrl(ModulePageActivity.this, "")
											+ "/content/DynaPage."+AppConfig.pageExtension+"?DynaID="
													+ ModulePageActivity.this.DynaID
													+ "&PageSize=20"
													+ (ModulePageActivity.this.ActionParam == null ? "": ModulePageActivity.this.ActionParam)
													+ AppConfig.getQuerySuffix(ModulePageActivity.this), 0, false,true));
					// If no page data is produced, nothing is posted and only the spinner is
					// closed below.
					if (ModulePageActivity.this.modulePage != null) {
						ModulePageActivity.this.mHandler.post(new Runnable(){

							@Override
							public void run() {
								// An empty html string selects the native module path; any other
								// content is shown in the WebView and hides the scroll view.
								if (!ModulePageActivity.this.modulePage.html.equals("")) 
								{
									ModulePageActivity.this.scrollView.setVisibility(View.GONE);
									ModulePageActivity.this.webView.setVisibility(View.VISIBLE);
									// The server root is the base URL, so relative links and
									// resources in the HTML resolve against it. isLoading is
									// cleared later, in onPageFinished, rather than here.
									ModulePageActivity.this.webView.loadDataWithBaseURL(AppConfig.getServerUrl(ModulePageActivity.this, ""), ModulePageActivity.this.modulePage.html, "text/html", "utf-8","");
								}
								else
								{
									ModulePageActivity.this.webView.setVisibility(View.GONE);
					    			ModulePageActivity.this.scrollView.setVisibility(View.VISIBLE);
					    			
					    			// A colour of 0 is treated as unset and leaves the scroll
					    			// view's existing background.
					    			if (ModulePageActivity.this.modulePage.backgroundColor != 0)
					    				scrollView.setBackgroundColor(ModulePageActivity.this.modulePage.backgroundColor);
					    			if (ModulePageActivity.this.modulePage.backgroundImage != null && !ModulePageActivity.this.modulePage.backgroundImage.equals(""))
					    			{
					    				new TabBackgroundTask(ModulePageActivity.this,ModulePageActivity.this.scrollView,ModulePageActivity.this.modulePage.backgroundImage).execute();
					    			}
									ModulePageActivity.this.modulePageLayout
											.addModules(ModulePageActivity.this.modulePage);
									ModulePageActivity.this.isLoading = false;
									// The menu list is refreshed on the same menu bar the touch
									// handlers hide: the group's in inner mode, this activity's
									// own otherwise.
									if (ModulePageActivity.this.InnerMode){
										ContentActivityGroup.menuBar.setlistAdapter(ModulePageActivity.this,null);										
									}
									else
										ModulePageActivity.this.menuBar.setlistAdapter(ModulePageActivity.this,null);
								}
							}});
			    		}
					// The spinner closes as soon as the result is posted, without waiting for the
					// modules or HTML to appear.
					ModulePageActivity.this.progressDialog.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
				ModulePageActivity.this.isLoading = false;
				ModulePageActivity.this.progressDialog.dismiss();
				ModulePageActivity.this.loadHandler.post(new Runnable() {
					public void run() {
			    		 new AlertDialog.Builder(ModulePageActivity.this)
			    		 	.setIcon(R.drawable.icon32x32)
				    	 	.setTitle(R.string.prompt)
				    	 	.setMessage(e.getMessage())
				    	 	.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener(){
				        	   public void onClick(DialogInterface dialog, int which) {
				        		   // Retry reuses the same dialog and runnable; because isLoading
				        		   // was cleared, the new thread performs a full fetch.
				        		   ModulePageActivity.this.progressDialog.show();
				        		   new Thread(ModulePageActivity.this.loadContent).start();
				        	   }})
			    	 		.setNegativeButton(R.string.closeapp, new DialogInterface.OnClickListener(){
				        		public void onClick(DialogInterface dialog, int which) {	        			
				        		  ModulePageActivity.this.finish();
				        		}})
			    	 		.show();
					}
				});
			}
		}
	};
		
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);		
	    // AnalyticsType "2" routes lifecycle events to AppUtil hooks, here and in onPause and
	    // onResume.
	    if (this.getString(R.string.AnalyticsType).equals("2"))
	    	AppUtil.onActivityCreate(this);
	    MyApplication.appManager.init(this);
	    // The CookieSyncManager instance is created here because onPageFinished later calls
	    // getInstance().sync().
	    CookieSyncManager.createInstance(this);
		if (this.getIntent().getExtras() != null)
		{
			DynaID = this.getIntent().getExtras().getInt("DynaID");
			ActionParam = this.getIntent().getExtras().getString("ActionParam");
		}	
		// The base view is emptied and replaced by MainLayout, whose constructor also begins
		// loading.
		this.mainview.removeAllViews();
		this.mainview.addView(new MainLayout(this,this));
	}
	/**
	 * Sets up the WebView with JavaScript and DOM storage on, cached content preferred over the
	 * network, zoom and extra windows off, and network images blocked until onPageFinished
	 * unblocks them. It then installs a chrome client for JavaScript alerts, a download listener
	 * that asks before handing the URL to another app, and a client that routes link taps.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	final void WebViewInit(WebView webView){
		webView.setBackgroundColor(this.getResources().getColor(
				R.color.contentbg));
		webView.getSettings().setCacheMode(
				WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setSavePassword(false);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setCacheMode(
				WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.setInitialScale(100);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings()
				.setJavaScriptCanOpenWindowsAutomatically(false);
		webView.getSettings().setSupportMultipleWindows(false);
		webView.getSettings().setUseWideViewPort(false);
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.NORMAL);
		// Blocking images here and unblocking them in onPageFinished lets the page text render
		// first.
		webView.getSettings().setBlockNetworkImage(true);
		webView.getSettings().setRenderPriority(
				WebSettings.RenderPriority.HIGH); // 提高网页渲染的优先级
		webView.requestFocusFromTouch();
		webView.requestFocus(View.FOCUS_DOWN);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebChromeClient(new WebChromeClient() {
			public boolean onJsAlert(WebView view, String url,
					String message, final JsResult result) {
				AlertDialog.Builder b = new AlertDialog.Builder(
						ModulePageActivity.this)
						.setTitle(R.string.prompt)
						.setMessage(message)
						.setPositiveButton(R.string.ensure,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int which) {
										result.confirm();
									}
								});
				// The dialog cannot be cancelled, so the script resumes only through the button
				// that calls confirm. Returning true tells the WebView the alert was handled here.
				b.setCancelable(false);
				b.create();
				b.show();
				return true;
			}
		});
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(final String url,
					String userAgent, String contentDisposition,
					String mimetype, long contentLength) {
				// Nothing is downloaded inside the app; on confirmation the URL goes out as an
				// ACTION_VIEW intent for another app to open.
				new AlertDialog.Builder(ModulePageActivity.this)
						.setIcon(R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(R.string.warnstring3)
						.setPositiveButton(
								R.string.ensure,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int which) {
										Intent i = new Intent(
												Intent.ACTION_VIEW);
										i.setData(Uri.parse(url));
										startActivity(i);
									}
								}).setNegativeButton(R.string.cancel, null)
						.show();
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url,
					Bitmap favicon) {
				AppUtil.logDebug("ZhuiDebug", "onPageStarted:"
						+ url);
			}

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				handler.cancel(); // Refuse pages with invalid SSL certificates
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				AppUtil.logDebug("ZhuiDebug", "onPageFinished");
				super.onPageFinished(view, url);
				view.getSettings().setBlockNetworkImage(false);
				view.getSettings().setLoadsImagesAutomatically(true);
				view.setVisibility(View.VISIBLE);
				// Clears the flag that loadContent left set on the HTML path.
				ModulePageActivity.this.isLoading = false;
				CookieSyncManager.getInstance().sync();
				new LoadPageTask2(ModulePageActivity.this, url, 0).execute();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view,
					String url) {
				// If the descriptor is visible, returning false lets the WebView load the URL
				// itself. For ACTIONGROUP, the parameter is parsed as an integer and forwarded, so
				// "5" becomes "actionitems:5"; a non-numeric parameter throws
				// NumberFormatException. Every other case returns true, so the WebView does not
				// load the URL.
				ActionDescriptor ad = AppUtil
						.handleContentUrl(ModulePageActivity.this,
								url);
				if (ad.visible) {
					super.shouldOverrideUrlLoading(view, url);
					return false;
				} else if (ad.type == ActionType.ACTIONGROUP) {
					int tabID = Integer
							.parseInt(ad.parameter);
					AppUtil.handleActionUrl(
							ModulePageActivity.this,
							"actionitems:" + tabID);
				}
				return true;
			}
		});	
	}
	@Override
	protected void onPause() {
		super.onPause();
		// AnalyticsType "1" ends the NdAnalytics session, "2" uses the AppUtil hook, and any other
		// value does nothing.
		if (this.getString(R.string.AnalyticsType).equals("1"))
	    	NdAnalytics.onStopSession(this);
	    else if (this.getString(R.string.AnalyticsType).equals("2")) 
	    	AppUtil.onActivityPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	    if (this.getString(R.string.AnalyticsType).equals("1"))
	    	NdAnalytics.onStartSession(this);
	    else if (this.getString(R.string.AnalyticsType).equals("2"))
	    	AppUtil.onActivityResume(this);
	}

	/** The carousels stop scrolling with the page. */
	@Override
	protected void onDestroy() {
		this.modulePageLayout.removeAllViews();
		super.onDestroy();
	}
	/**
	 * Ignored while a load is running. Otherwise it replaces the dialog and empties the module
	 * layout before the thread starts, so addModules fills an empty layout.
	 */
	private void ReloadAll()
	 {
		if (!this.isLoading)
		{
			this.progressDialog = new ProgressDialog(this);
			this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			this.progressDialog.setMessage(this.getString(R.string.loadingstring1));
			this.progressDialog.setCancelable(true);
			this.progressDialog.setCanceledOnTouchOutside(true);	    		
			this.progressDialog.show();
			this.modulePageLayout.removeAllViews();
			new Thread(loadContent).start();
		}
	 }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	    switch (requestCode) {
	    	 case 60234:
	 	    	switch (resultCode) {
	 	    	case 1:
	 	    		this.finish();
	 	    		
	 				break;
	 	    	case 2:
	 	    		ReloadAll();
	 				break;
	 	    	case 6:
	 	    		// If the caller is another instance of this activity waiting on the same
	 	    		// request code, result 2 makes it reload.
	 	    		setResult(2);
	 	    		this.finish();
	 				break;
	 	    	case 7:
	 	    		Intent intent_m = new Intent(ModulePageActivity.this, com.taltania.lingshi.client1602659.main.class); 
	 	            // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing main
	 	            // activity and delivers the intent to it instead of creating a new one.
	 	            intent_m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
	 	            intent_m.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); 
	 	    		this.startActivity(intent_m);
	 	    		break;
	 	    	case 8:
	 	    		Intent intent_m1 = new Intent(ModulePageActivity.this, com.taltania.lingshi.client1602659.main.class); 
	 	            intent_m1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
	 	            intent_m1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); 
	 	            intent_m1.putExtra("RELOAD", true);
	 	    		this.startActivity(intent_m1);
	 				break;
	 	    	}
	 		break;
	 	 }
	}
}
