/*
 * Drag handler for the show-toolbar button, mirroring LeftPaneDragListener. Each move shifts this
 * button and the floating back button by the same vertical offset and keeps both inside the top
 * edge and the activity's bottom limit. It reads and writes the same dragging flag and last-y
 * fields on the activity, so both buttons share one drag state.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.ContentShowActivity;

final class RightPaneDragListener implements View.OnTouchListener{
	private ContentPageLayout cpLayout;

	RightPaneDragListener(ContentPageLayout cpLayout, ContentShowActivity activity) {
		this.cpLayout = cpLayout;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
	    	
	    	switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            	ContentShowActivity.setLastTouchY(cpLayout.activity, (int) event.getRawY());
            	ContentShowActivity.setDragging(cpLayout.activity, true);
                break;
            case MotionEvent.ACTION_UP:
            	ContentShowActivity.setDragging(cpLayout.activity, false);
            	break;
	            
	        case MotionEvent.ACTION_MOVE:
	            if(ContentShowActivity.isDragging(cpLayout.activity)){
	                // Move this button and its partner vertically by the finger's offset
	                int offset = (int) event.getRawY() - ContentShowActivity.getLastTouchY(cpLayout.activity);
	                
	                // The partner keeps its left and right edges. Only vertical positions change.
	                int partnerLeft = ContentShowActivity.getFloatingBackButton(cpLayout.activity).getLeft();
	                int curLeft = v.getLeft(); 
	                int curTop = v.getTop() + offset;
	                int partnerRight = ContentShowActivity.getFloatingBackButton(cpLayout.activity).getRight(); 
	                int curRight = v.getRight(); 
	                int curBottom = v.getBottom() + offset;

	                // Top clamp: top 5 with offset -20 gives -15, which becomes 0, and the bottom
	                // becomes the view height.
	                if(curTop < 0){
	                	curTop = 0;
	                    curBottom = curTop + v.getHeight();
	                }

	                // Bottom clamp: limit 900 and height 50 put the bottom at 900 and the top at
	                // 850.
	                if(curBottom > ContentShowActivity.getDragBottomLimit(cpLayout.activity)){
	                	curBottom = ContentShowActivity.getDragBottomLimit(cpLayout.activity);
	                	curTop = curBottom - v.getHeight();
	                }
	                
	                v.layout(curLeft,curTop,curRight,curBottom);
	            	// The partner gets the same top and bottom but keeps its own horizontal edges,
	            	// so both buttons stay level.
	            	ContentShowActivity.getFloatingBackButton(cpLayout.activity).layout(partnerLeft,curTop,partnerRight,curBottom);
	            	// Each step is measured from the previous event: rawY 300 and then 320 gives
	            	// offset 20.
	            	ContentShowActivity.setLastTouchY(cpLayout.activity, (int) event.getRawY());
	            }
	            break;
	        default:
	            
	            break;
	    }
		// Not consuming the event lets the click listener on this button still fire.
		return false;
		
	}
}
