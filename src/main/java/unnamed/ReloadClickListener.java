/*
 * Reloads the current page in the HTML mode activity's web view each time the attached view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.HtmlModeActivity;

public final class ReloadClickListener
  implements View.OnClickListener
{
  private HtmlModeActivity activity;

  public ReloadClickListener(HtmlModeActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.webView.reload();
  }
}
