/*
 * Lets the user drag a view vertically with a companion view following it, and treats a near-still
 * tap as back. On down it records the starting raw Y and begins a drag. On move it shifts both
 * views by the change since the last event, clamped between top 0 and the activity's max bottom.
 * On up it ends the drag, and a tap either goes back in the web view or shows an exit prompt.
 * Position and drag state live on the activity and are reached through its static accessors.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.HtmlModeActivity;
import com.taltania.lingshi.client1602659.R;

public final class DragTouchListener
  implements View.OnTouchListener
{
  final HtmlModeActivity activity;

  public DragTouchListener(HtmlModeActivity paramHtmlModeActivity)
  {
    this.activity = paramHtmlModeActivity;
  }

  /**
   * Returns true only when a tap goes back in the web view; every other path returns false.
   */
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      HtmlModeActivity.setLastY(this.activity, (int)paramMotionEvent.getRawY());
      HtmlModeActivity.setDownY(this.activity, HtmlModeActivity.getLastY(this.activity));
      HtmlModeActivity.setDragging(this.activity, true);
      break;
    case MotionEvent.ACTION_UP:
      HtmlModeActivity.setDragging(this.activity, false);
      // a tap that moved less than 5 pixels acts as the back button
      if (Math.abs(HtmlModeActivity.getDownY(this.activity) - (int)paramMotionEvent.getRawY()) < 5)
      {
        if (this.activity.webView.canGoBack())
        {
          this.activity.webView.goBack();
          return true;
        }
        new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring5).setPositiveButton(R.string.ensure, new TouchExitDialogListener(this)).setNegativeButton(R.string.cancel, new CancelDialogListener(this)).show();
        return false;
      }
      break;
    case MotionEvent.ACTION_MOVE:
      if (HtmlModeActivity.isDragging(this.activity))
      {
        // The offset is measured from the last event, not from the down point, so each move adds
        // only the new distance. For example, lastY 300 and raw Y 312 give offY 12, and lastY then
        // becomes 312.
        int offY = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getLastY(this.activity);
        int left = paramView.getLeft();
        int followLeft = HtmlModeActivity.getFollowView(this.activity).getLeft();
        int top = paramView.getTop() + offY;
        int right = paramView.getRight();
        int followRight = HtmlModeActivity.getFollowView(this.activity).getRight();
        int bottom = offY + paramView.getBottom();
        // If top becomes -7 with a height of 50, it is clamped to top 0 and bottom 50. A bottom
        // past the maximum is pulled back the same way while keeping the height.
        if (top < 0)
        {
          top = 0;
          bottom = 0 + paramView.getHeight();
        }
        if (bottom > HtmlModeActivity.getMaxBottom(this.activity))
        {
          bottom = HtmlModeActivity.getMaxBottom(this.activity);
          top = bottom - paramView.getHeight();
        }
        paramView.layout(left, top, right, bottom);
        // The follow view gets the same vertical bounds but keeps its own left and right edges.
        HtmlModeActivity.getFollowView(this.activity).layout(followLeft, top, followRight, bottom);
        HtmlModeActivity.setLastY(this.activity, (int)paramMotionEvent.getRawY());
      }
      break;
    default:
      break;
    }
    return false;
  }
}
