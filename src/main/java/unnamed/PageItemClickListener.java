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
   * progressDialog is dismissed for every position. A position below labels.size() launches that
   * label's action. A position equal to the size starts a load, but only when hasMore is false.
   * Any other position does nothing.
   */
  public final void onClick(DialogInterface dialog, int position) {
    this.activity.progressDialog.dismiss();
    if (position < this.result.labels.size()) {
      ActionLauncher.startActionWithDefaults(this.activity, (ActionItem) this.result.labels.get(position));
    } else {
      if ((position == this.result.labels.size()) && !this.result.hasMore) {
        new Thread(CListGridImgTxtActivity.loadRunnable(this.activity)).start();
      } else {
        CharSequence[] labels = this.labels;
      } 
    }
  }
}
