/*
 * Touch handler on the file list title bar in standalone mode. A touch hides the activity's menu
 * bar and returns false so the title bar still gets the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.FileListActivity;

final class MenuTouchListener3 implements View.OnTouchListener {
  private FileListLayout layout;
  
  MenuTouchListener3(FileListLayout layout,
		FileListActivity innerActivity) {
	  this.layout = layout;
  }

  public final boolean onTouch(View view, MotionEvent motionevent) {
    layout.activity.menuBar.hide();
    return false;
  }
}
