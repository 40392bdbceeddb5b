/*
 * Lets the user drag the floating back button up and down while the show-toolbar button follows at
 * the same height. The dragging flag, last touch y and bottom limit live on the activity, shared
 * with RightPaneDragListener. Down records the raw y and starts dragging, move shifts both
 * buttons, and up stops.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.ContentShowActivity;

final class LeftPaneDragListener implements View.OnTouchListener{
	private ContentPageLayout cpLayout;

	LeftPaneDragListener(ContentPageLayout cpLayout, ContentShowActivity activity) {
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
                
                int curLeft = v.getLeft();
                // The partner keeps its left and right edges. Only vertical positions change.
                int partnerLeft = ContentShowActivity.getShowToolbarButton(cpLayout.activity).getLeft(); 
                int curTop = v.getTop() + offset;
                int curRight = v.getRight();
                int partnerRight = ContentShowActivity.getShowToolbarButton(cpLayout.activity).getRight();
                int curBottom = v.getBottom() + offset;
                
                

                // Clamp to the parent top and keep the height: top 10 with offset -30 gives -20,
                // which is reset to 0.
                if(curTop < 0){
                	curTop = 0;
                    curBottom = curTop + v.getHeight();
                }

                // Clamp to the activity's bottom limit the same way: limit 800 and height 60 give
                // bottom 800 and top 740.
                if(curBottom > ContentShowActivity.getDragBottomLimit(cpLayout.activity)){
                	curBottom = ContentShowActivity.getDragBottomLimit(cpLayout.activity);
                	curTop = curBottom - v.getHeight();
                }
                
                // layout() places both views directly, without a layout pass.
                v.layout(curLeft,curTop,curRight,curBottom); 
                ContentShowActivity.getShowToolbarButton(cpLayout.activity).layout(partnerLeft,curTop,partnerRight,curBottom); 
                // Saving the new y makes each move relative to the previous event, not to the
                // first touch.
                ContentShowActivity.setLastTouchY(cpLayout.activity, (int) event.getRawY());

            }
            break;
        default:
            
            break;
    }
		// Returning false lets the button's own click handling still see the touch.
		return false;
		
	}
}
