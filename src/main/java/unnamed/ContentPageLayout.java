/*
 * Builds the content page. It inflates the layout, hands the toolbar and floating buttons to the
 * activity, gives each control a listener, configures the web view and starts the first load. The
 * "InnerMode" intent extra, copied into activity.innerMode, chooses which touch and title-bar
 * listeners are attached. The downX and moveX fields are scratch state shared by the web-view
 * touch listeners.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taltania.lingshi.client1602659.ContentShowActivity;
import com.taltania.lingshi.client1602659.R;

public final class ContentPageLayout extends RelativeLayout {
	final ContentShowActivity activity;
	/**
	 * The x of the last ACTION_DOWN on the web view, written by the touch listeners.
	 */
	float downX = 0;
	/**
	 * The x of the latest ACTION_MOVE; downX minus moveX below zero means the finger moved right.
	 */
	float moveX = 0;
	
    public ContentPageLayout(final ContentShowActivity activity, Context context) {
        super(context);
        this.activity = activity;
        // Inflation must come first, because every findViewById below searches the inflated
        // htmlshow layout.
        inflate(context, R.layout.htmlshow, this);

        // This flag is false when the extra is absent and picks which wiring branch runs below.
        activity.innerMode = activity.getIntent().getBooleanExtra("InnerMode", false);
        
        ContentShowActivity.setBackButton(activity, ((ImageView)findViewById(R.id.back)));
        ContentShowActivity.setForwardButton(activity, ((ImageView)findViewById(R.id.forward)));
        ContentShowActivity.setShowToolbarButton(activity, (ImageView)findViewById(R.id.menu));
        ContentShowActivity.setRefreshButton(activity, (ImageView)findViewById(R.id.refresh));
        ContentShowActivity.setFloatingBackButton(activity, ((ImageView)findViewById(R.id.goback)));
        ContentShowActivity.setToolbar(activity, ((LinearLayout) findViewById(R.id.toolbar)));
        activity.webView = ((WebView)findViewById(R.id.contentwebview));
        
        // Inner mode attaches only a web-view touch listener; otherwise the activity's title bar
        // is initialised, shown and wired for back, menu and hide-menu.
        if(activity.innerMode) {
        	activity.webView.setOnTouchListener(new WebViewTouchListener(this, activity));
        } else {
        	activity.initView();
        	activity.leftLayout.setVisibility(View.VISIBLE);
        	activity.titlebar.setVisibility(View.VISIBLE);
        	
        	activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
        	activity.btn_left.setOnClickListener(new BackClickListener5(this, activity));

        	activity.btn_menu.setOnClickListener(new MenuClickListener5(this, activity));        	
        	        	
        	activity.titlebar.setOnTouchListener(new MenuTouchListener2(this, activity));        	       	
        	       	
        	activity.webView.setOnTouchListener(new ContentMenuTouchListener(this, activity));
        	
        }
        
        // These toolbar and floating-button listeners are attached in both modes.
        ContentShowActivity.getBackButton(activity).setOnClickListener(new ContentBackClickListener(this, activity));
        ContentShowActivity.getForwardButton(activity).setOnClickListener(new ContentActionOneListener(this, activity));
        
        ContentShowActivity.getRefreshButton(activity).setOnClickListener(new ContentActionTwoListener(this, activity)); 

        ContentShowActivity.getFloatingBackButton(activity).setOnClickListener(new ContentBackCloseListener(this, activity));
                
        ContentShowActivity.getShowToolbarButton(activity).setOnClickListener(new ToolbarRestoreClickListener(this, activity));        
        // Each floating button also gets a drag listener that moves it and its partner together.
        ContentShowActivity.getFloatingBackButton(activity).setOnTouchListener(new LeftPaneDragListener(this, activity));       
        ContentShowActivity.getShowToolbarButton(activity).setOnTouchListener(new RightPaneDragListener(this, activity));
		
        activity.webView.setBackgroundColor(Color.WHITE);
        activity.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.getSettings().setSaveFormData(false);
        activity.webView.getSettings().setSavePassword(false);
        activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        activity.webView.requestFocus(View.FOCUS_DOWN);
        activity.webView.getSettings().setDatabaseEnabled(true); 
        activity.webView.getSettings().setDomStorageEnabled(true);
        // Page JavaScript reaches the bridge object under the name zhuievent.
        activity.webView.addJavascriptInterface(new JsEventBridge(this, activity), "zhuievent");
        activity.webView.setDownloadListener(new DownloadStartListener(this, activity));	
        activity.webView.setWebChromeClient(new ContentAlertChromeClient(activity));
        activity.webView.setWebViewClient(new ContentWebViewClient(this, activity));

    	// The spinner is shown before the load thread starts, and the user can dismiss it with
    	// back or an outside tap.
    	activity.progressDialog = new ProgressDialog(activity);
    	activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    	activity.progressDialog.setMessage(activity.getString(R.string.loadingstring1));
    	activity.progressDialog.setCancelable(true); 
    	activity.progressDialog.setCanceledOnTouchOutside(true);
    	activity.progressDialog.show();
    	// loadRunnable runs off the UI thread; ContentWebViewClient starts the same runnable again
    	// for links that it handles itself.
    	new Thread(activity.loadRunnable).start();

    }
}
