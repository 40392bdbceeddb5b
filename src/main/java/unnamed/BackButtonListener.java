/*
 * Handles a click on the back button of an HTML page screen. When the activity's web view has
 * history it steps back one page; otherwise it shows an exit prompt whose confirm button goes to
 * BackExitDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.taltania.lingshi.client1602659.HtmlModeActivity;
import com.taltania.lingshi.client1602659.R;

public final class BackButtonListener
  implements View.OnClickListener
{
  /**
   * Package-visible so the exit dialog listener can reach the activity through its owner.
   */
  final HtmlModeActivity activity;

  public BackButtonListener(HtmlModeActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View v)
  {
    if (this.activity.webView.canGoBack())
    {
      this.activity.webView.goBack();
      return;
    }
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring5).setPositiveButton(R.string.ensure, new BackExitDialogListener(this)).setNegativeButton(R.string.cancel, new CancelClickListener2(this.activity)).show();
  }
}
