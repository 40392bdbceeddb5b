package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.ContentShowActivity;

/**
 * Dialog handler for a failed load: one row per action the server offers, then a retry row.
 */
public final class ContentChapterClickListener
  implements android.content.DialogInterface.OnClickListener
{
  private ContentShowActivity activity;
  private PageResult pageResult;
  private CharSequence[] sequences;

  public ContentChapterClickListener(ContentShowActivity activity, PageResult pageResult, CharSequence[] sequences)
  {
    this.activity = activity;
    this.pageResult = pageResult;
    this.sequences = sequences;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // An index below actions.size() opens that action. An index equal to size starts a new
    // thread to load again, but only when this is not the last page. Any other index does nothing.
    if (which >= pageResult.actions.size())
    {
      if ((which == pageResult.actions.size()) && (!pageResult.isLastPage))
        (new Thread(activity.loadRunnable)).start();
    }
    else
      ActionLauncher.startActionWithDefaults(activity, (ActionItem) pageResult.actions.get(which));
  }
}
