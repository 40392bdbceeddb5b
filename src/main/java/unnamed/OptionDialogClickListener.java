package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.CommodityDetailPageActivity;

public final class OptionDialogClickListener implements DialogInterface.OnClickListener {
  private CommodityDetailPageActivity activity;
  private PageResult menuData;
  private CharSequence[] options;

  public OptionDialogClickListener(CommodityDetailPageActivity activity, PageResult menuData, CharSequence[] options) {
    this.activity = activity;
    this.menuData = menuData;
    this.options = options;
  }

  /**
   * which is the index of the tapped item. With 3 actions, items 0 to 2 launch an action. Item 3
   * reruns the load task on a new thread while isLastPage is false. Any other index does nothing.
   */
  public final void onClick(DialogInterface dialog, int which) {
    if(which < this.menuData.actions.size()) {
      ActionLauncher.launchAction(this.activity, (ActionItem)this.menuData.actions.get(which));
    } else if(which == this.menuData.actions.size() && !this.menuData.isLastPage) {
      // the entry after the actions runs the load task again
      (new Thread(CommodityDetailPageActivity.getLoadTask(this.activity))).start();
    } else {
      CharSequence[] options = this.options;
    }

  }
}
