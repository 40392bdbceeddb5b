/*
 * Handles touches on the web view when the screen is not in inner mode. Every touch hides the menu
 * bar and the toolbar and shows the two floating buttons. A horizontal move then decides whether
 * the main view may take the gesture. It shares downX and moveX with the layout, so a down event
 * must come before the moves compared with it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.ContentShowActivity;

final class ContentMenuTouchListener implements View.OnTouchListener{
	private ContentPageLayout cpLayout;
	
	ContentMenuTouchListener(ContentPageLayout cpLayout, ContentShowActivity activity) {
		this.cpLayout = cpLayout;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {        
		cpLayout.activity.menuBar.hide();
		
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
        	
        	// Example: downX 200 and moveX 260 give -60, so with scrollX 0 the main view becomes
        	// touchable; a move to 150 gives 50 and turns it off.
        	cpLayout.moveX = event.getX();
        	        	
            	// Let the main view take the swipe only when the page is scrolled fully left and the finger moves right
            	if(v.getScrollX() == 0 && (cpLayout.downX - cpLayout.moveX < 0)) {
                	cpLayout.activity.mainview.setTouchable(true);
            	}
            	else {
                	cpLayout.activity.mainview.setTouchable(false);
            	}
            break;
        default:
            
            break;
		}
		// Returning false leaves the event unconsumed, so the web view still scrolls and follows
		// taps.
		return false;
		         
	}
}
