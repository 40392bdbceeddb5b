package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;

public final class PageItemClickListener
    implements 
    android.content.DialogInterface.OnClickListener{
  private CListGridImgTxtActivity activity;
  private PageResult result;
  private CharSequence[] labels;
  
  public PageItemClickListener(CListGridImgTxtActivity activity, PageResult result, CharSequence[] labels) {
    this.activity = activity;
    this.result = result;
    this.labels = labels;
  }

  /**
   * progressDialog is dismissed for every position. A position below actions.size() launches that
   * action. A position equal to the size starts a load, but only when this is not the last page.
   * Any other position does nothing.
   */
  public final void onClick(DialogInterface dialog, int position) {
    this.activity.progressDialog.dismiss();
    if (position < this.result.actions.size()) {
      ActionLauncher.startActionWithDefaults(this.activity, this.result.actions.get(position));
    } else {
      if ((position == this.result.actions.size()) && !this.result.isLastPage) {
        new Thread(CListGridImgTxtActivity.getLoadTask(this.activity)).start();
      }
    }
  }
}
