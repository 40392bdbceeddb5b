/*
 * Inner-mode version of the web-view touch handler. Each touch hides the menu bar held statically
 * by ContentActivityGroup, collapses the toolbar and shows the floating buttons. On a move it
 * compares the current x with the stored down x. It then sets the group's main view and the
 * activity's main view to the same touchable state, so the outer containers take a rightward swipe
 * only when the page is scrolled fully left.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.ContentShowActivity;

final class WebViewTouchListener implements View.OnTouchListener{
	private ContentPageLayout cpLayout;
	
	WebViewTouchListener(ContentPageLayout cpLayout, ContentShowActivity activity) {
		this.cpLayout = cpLayout;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {        	
		ContentActivityGroup.menuBar.hide();
		
		ContentShowActivity.getToolbar(cpLayout.activity).setVisibility(View.GONE);
		ContentShowActivity.getShowToolbarButton(cpLayout.activity).setVisibility(View.VISIBLE);
		ContentShowActivity.getFloatingBackButton(cpLayout.activity).setVisibility(View.VISIBLE);					
		
		switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	        	cpLayout.downX = event.getX();
	        	if (!v.hasFocus()) {
	        		v.requestFocus();
	            }
	            break;
	            
	        case MotionEvent.ACTION_UP:
	        	 if (!v.hasFocus()) {
	        		 v.requestFocus();
	             }
                 break;
	                
	        case MotionEvent.ACTION_MOVE:
	        	
	        	// Example: downX 300 and moveX 250 give 50, a leftward move, so both main views
	        	// stay untouchable and the web view keeps the gesture.
	        	cpLayout.moveX = event.getX();
	        	        	
                	// Let the outer views take the swipe only when the page is scrolled fully left and the finger moves right
                	if(v.getScrollX() == 0 && (cpLayout.downX - cpLayout.moveX < 0)) {
                		ContentActivityGroup.mainView.setTouchable(true);
                		cpLayout.activity.mainview.setTouchable(true);
                	}	
                	else {
                		ContentActivityGroup.mainView.setTouchable(false);
                		cpLayout.activity.mainview.setTouchable(false);
                	}
	            break;
	        default:
	            
	            break;
	    }
	    return false;
			         
	}
}
