package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.ContentShowActivity;

/**
 * Dialog handler for a chapter list: one row per page item, then extra rows.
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
    // An index below items.size() opens that item's action. An index equal to size starts a new
    // thread to load more, but only when this is not the last page. Any other index does nothing.
    if (i >= list.items.size())
    {
      if ((i == list.items.size()) && (!list.isLastPage))
        (new Thread(activity.loadRunnable)).start();
      else
      {
        CharSequence[] items = sequences;
      }
    }
    else
      ActionLauncher.startActionWithDefaults(activity, (ActionItem) list.items.get(i));
  }
}
