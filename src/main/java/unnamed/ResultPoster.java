package unnamed;

import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;

final class ResultPoster
    implements 
    Runnable {
  private LoadTask<CListGridImgTxtActivity> loader;
  private PageResult result;
  private String text;

  ResultPoster(LoadTask loadTask, PageResult pageResult, String string) {
    this.loader = loadTask;
    this.result = pageResult;
    this.text = string;
  }

  /**
   * Runs on the UI thread and shows the dialog over the refused page result.
   */
  public final void run() {
    this.loader.activity.showRefusal(this.loader.activity, this.result);
  }
}
