/*
 * Builds the web page screen for a WebActivity: it inflates the layout, hands the buttons, toolbar
 * and WebView to the activity, wires their listeners, configures the WebView and loads the
 * activity's URL. The activity is the shared state for all of this, and every listener reaches
 * back to it through owner.activity. The InnerMode intent extra chooses between a swipe handler on
 * the WebView and the activity's own title bar with its listeners.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.WebActivity;

public final class WebPageView extends RelativeLayout {
	final WebActivity activity;
	/**
	 * The swipe start X and current X, written by SwipeTouchListener on down and move events and
	 * compared there.
	 */
	float touchStartX = 0.0F;
	float touchX = 0.0F;

	public WebPageView(final WebActivity activity, Context context) {
		super(context);

		this.activity = activity;

		inflate(context, R.layout.htmlshow, this);

		// InnerMode is read before the branch below and before any touch reaches
		// SwipeTouchListener, both of which read activity.innerMode. It defaults to false when the
		// extra is missing.
		activity.innerMode = activity.getIntent().getBooleanExtra("InnerMode", false);
		activity.webView = (WebView) findViewById(R.id.contentwebview);

		// The buttons and toolbar are stored on the activity before any listener is attached,
		// because the listeners fetch them through the WebActivity getters.
		WebActivity.setBackButton(activity, (ImageView) findViewById(R.id.back));
		WebActivity.setForwardButton(activity, (ImageView) findViewById(R.id.forward));
		WebActivity.setMenuButton(activity, (ImageView) findViewById(R.id.menu));
		WebActivity.setRefreshButton(activity, (ImageView) findViewById(R.id.refresh));
		WebActivity.setGoBackButton(activity, (ImageView) findViewById(R.id.goback));
		WebActivity.setToolbar(activity, (LinearLayout) findViewById(R.id.toolbar));

		activity.webView = (WebView) findViewById(R.id.contentwebview);
		if(activity.innerMode)
		{
			activity.webView.setOnTouchListener(new SwipeTouchListener(this, activity));
		}
		else
		{
			// Outside inner mode, the activity's title bar is shown with a back icon and its own
			// listeners, and WebTouchListener handles WebView touches in place of the swipe
			// handler.
			activity.initView();
			
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);
			activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
			activity.btn_left.setOnClickListener(new CloseClickListener2(this, activity));
			activity.btn_menu.setOnClickListener(new MenuClickListener9(this, activity));
			activity.titlebar.setOnTouchListener(new MenuTouchListener4(this, activity));
			activity.webView.setOnTouchListener(new WebTouchListener(this, activity));
		}
		WebActivity.getBackButton(activity).setOnClickListener(new GoBackOrFinishListener(this, activity));
		WebActivity.getForwardButton(activity).setOnClickListener(new ForwardClickListener2(this, activity));
		WebActivity.getRefreshButton(activity).setOnClickListener(new ReloadClickListener2(this, activity));
		WebActivity.getGoBackButton(activity).setOnClickListener(new GoBackOrFinishAltListener(this, activity));
		WebActivity.getMenuButton(activity).setOnClickListener(new MenuClickListener10(this, activity));

		// The go-back and menu buttons get both a click and a drag listener. The drag listeners
		// return false, so clicks still arrive.
		WebActivity.getGoBackButton(activity).setOnTouchListener(new TopDragListener(this, activity));
		WebActivity.getMenuButton(activity).setOnTouchListener(new BottomDragListener(this, activity));

		// Scripts run, form and password data are not saved, and zoom is off.
		activity.webView.getSettings().setJavaScriptEnabled(true);
		activity.webView.getSettings().setSaveFormData(false);
		activity.webView.getSettings().setSavePassword(false);
		activity.webView.getSettings().setSupportZoom(false);
		activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		activity.webView.requestFocus(View.FOCUS_DOWN);

		// Database and DOM storage are enabled so page scripts can keep local storage.
		activity.webView.getSettings().setDatabaseEnabled(true);
		activity.webView.getSettings().setDomStorageEnabled(true);
		
		activity.webView.setWebChromeClient(new AlertChromeClient2(this, activity));
		activity.webView.setDownloadListener(new DownloadPromptListener2(this, activity));

		activity.webView.getSettings().setSupportMultipleWindows(false);
		activity.webView.getSettings().setUseWideViewPort(true);
		activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Exposes a WebPageHolder to page scripts under the name zhuievent.
		activity.webView.addJavascriptInterface(new WebPageHolder(this, activity), "zhuievent");

		activity.webView.setWebChromeClient(new AlertChromeClient(activity));

		// WebPageClient handles page navigation and loading callbacks for this view.
		activity.webView.setWebViewClient(new WebPageClient(this,activity));
		// You can set Block Images
		activity.webView.getSettings().setBlockNetworkImage(true);
		activity.webView.loadUrl(activity.url);

		// Logs the loaded URL under a debug tag.
		AppUtil.logDebug("CheckNewService", activity.url);
	}
}
