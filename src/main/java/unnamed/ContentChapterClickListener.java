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
  private PageResult list;
  private CharSequence[] sequences;

  public ContentChapterClickListener(ContentShowActivity contentshowactivity, PageResult pageresult, CharSequence[] a)
  {
    activity = contentshowactivity;
    list = pageresult;
    sequences = a;
  }

  @Override
  public final void onClick(DialogInterface dialoginterface, int i)
  {
    // An index below actions.size() opens that action. An index equal to size starts a new
    // thread to load again, but only when this is not the last page. Any other index does nothing.
    if (i >= list.actions.size())
    {
      if ((i == list.actions.size()) && (!list.isLastPage))
        (new Thread(activity.loadRunnable)).start();
    }
    else
      ActionLauncher.startActionWithDefaults(activity, (ActionItem) list.actions.get(i));
  }
}
