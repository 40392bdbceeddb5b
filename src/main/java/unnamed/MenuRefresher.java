/*
 * Fills the menu bar and title from the activity's last load result only when the bar has no
 * adapter or an empty one, so buttons already shown are never replaced. In inner mode it writes to
 * ContentActivityGroup's static menu bar and title instead. Nothing happens while loadResult is
 * null.
 */
package unnamed;

import android.text.Html;

import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

public final class MenuRefresher
    implements 
    java.lang.Runnable {
  private CListGridImgTxtActivity activity;
  
  public MenuRefresher(CListGridImgTxtActivity activity) {
    this.activity = activity;
  }

  public final void run() {
    if (this.activity.loadResult != null) {
      if (!this.activity.innerMode) {
        if ((this.activity.menuBar.adapter == null) || (this.activity.menuBar.adapter.getCount() <= 0)) {
          this.activity.menuBar.setlistAdapter(this.activity, this.activity.loadResult.actions);
          this.activity.titleText.setText(Html.fromHtml(this.activity.loadResult.title));
        }
      } else
        if (ContentActivityGroup.menuBar.adapter == null || ContentActivityGroup.menuBar.adapter.getCount() <= 0) {
          ContentActivityGroup.menuBar.setlistAdapter(
              this.activity, this.activity.loadResult.actions);
          ContentActivityGroup.titleText.setText(Html.fromHtml(this.activity.loadResult.title));
      }
    }
  }

}
