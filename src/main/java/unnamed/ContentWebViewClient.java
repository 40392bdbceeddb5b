/*
 * Reacts to web view events. Errors become toasts posted to the activity's handler, and finished
 * pages update the forward arrow and start LoadPageTask2. Each clicked URL gets a descriptor whose
 * fields pick one outcome. The code reads and writes activity state shared with the rest of the
 * screen: recordHistory, history, forwardHistory, currentUrl and extraParams. recordHistory is set
 * when a link is clicked and read on a later history update, so that decision carries forward.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taltania.lingshi.client1602659.ContentShowActivity;
import com.taltania.lingshi.client1602659.R;

/**
 * Page client for the content web view. It keeps back history, updates the forward button and
 * routes link clicks through AppUtil.handleContentUrl.
 */
final class ContentWebViewClient extends WebViewClient{
	final ContentPageLayout cpLayout;

	
	ContentWebViewClient(ContentPageLayout cpLayout, ContentShowActivity activity) {
		this.cpLayout = cpLayout;
	}
	
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    	// Cancelling aborts the load on any certificate error.
    	handler.cancel();	
    }
    
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The toast is shown later from the activity's handler queue with the failure description.
        cpLayout.activity.handler.post(new ErrorToastRunnable(this, description));
    }
    
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    	AppUtil.logDebug("ZhuiDebug", "onPageStarted:" + url);
    }
    
    final public void doUpdateVisitedHistory (WebView view, String url, boolean isReload) {
		// Reloads leave both histories untouched; any other navigation clears the forward history
		// first.
		if(!isReload) {										
			cpLayout.activity.forwardHistory.clear();
			if(cpLayout.activity.recordHistory == true) {
				// A URL is skipped only when it contains Jump.aspx? and also starts with the
				// server URL; a page on another host is pushed.
				if(url.indexOf("Jump.aspx?") < 0 || !url.startsWith(AppConfig.getServerUrl(view.getContext(), ""))) {
    				cpLayout.activity.history.push(new FlaggedText(url, false, true));
				}
    		}			
		}	    	
    }
    
    public final void onPageFinished(WebView view, String url){
    	AppUtil.logDebug("ZhuiDebug", "onPageFinished");	
    	
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        
    	// The arrow is locked when forwardHistory holds at most one entry and the web view cannot
    	// go forward; size 1 with no web forward gives the locked icon.
    	if(cpLayout.activity.forwardHistory.size() <= 1 && !cpLayout.activity.webView.canGoForward())
    		ContentShowActivity.getForwardButton(cpLayout.activity).setImageResource(R.drawable.button_icon_browserforward_lock);
    	else
    		ContentShowActivity.getForwardButton(cpLayout.activity).setImageResource(R.drawable.button_icon_browserforward);

    	
    	
		new LoadPageTask2(cpLayout.activity, url, 0).execute();
    	
    	
        super.onPageFinished(view, url);
    }
    
    
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    	
    	ActionDescriptor ad;
     	
    	ad = AppUtil.handleContentUrl(cpLayout.activity, url);    
    	
    	// This value is kept for doUpdateVisitedHistory, which records the next non-reload
    	// navigation only if it is true.
    	cpLayout.activity.recordHistory = ad.visible;
        // The branches are checked in order, so a required descriptor wins even when it is also
        // visible. A non-empty label or target overwrites currentUrl or extraParams before the
        // reload thread starts.
        if(ad.required == true) {    
        	if(!ad.label.equals(""))
        		cpLayout.activity.currentUrl = ad.label;
        	if(!ad.target.equals(""))
        		cpLayout.activity.extraParams = ad.target;
        	
        	new Thread(cpLayout.activity.loadRunnable).start();
            cpLayout.activity.handler.post(new ScrollTopRunnable(this));
        } else if(ad.type == ActionType.ACTION) {
        	// parameter is an index into menuItems: with 3 items, index 2 launches and index 3 is
        	// ignored. A non-numeric value throws NumberFormatException.
        	if(cpLayout.activity.menuItems.size() > Integer.parseInt(ad.parameter)) {
        		ActionItem ai = (ActionItem)cpLayout.activity.menuItems.get(Integer.parseInt(ad.parameter));
            	ActionLauncher.startActionWithDefaults(cpLayout.activity, ai);
            }
        } else if(ad.visible) {
        	super.shouldOverrideUrlLoading(view, url);   
    		
    		// Only this branch returns false, which lets the web view load the URL itself; every
    		// other path reports it as handled.
    		return false;
        	
        } else if(ad.type == ActionType.ACTIONGROUP) {    
        	int acid;

        	acid = Integer.parseInt(ad.parameter);
   		
        	// Rewritten as an actionitems: URL and passed back through handleContentUrl. The result
        	// is discarded.
        	AppUtil.handleContentUrl(cpLayout.activity, "actionitems:" + acid);
        	
        }

    	return true;   	
	}
    
}
