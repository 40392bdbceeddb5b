/*
 * Menu item handler that flips the ShowImg setting in the htmlshow preferences between 0 and 1,
 * retitles the item to match, and reloads the content on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.taltania.lingshi.client1602659.ContentShowActivity;
import com.taltania.lingshi.client1602659.R;

public final class ContentImageMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowActivity activity;

  public ContentImageMenuListener(ContentShowActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuitem)
  {
    SharedPreferences sharedpreferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedpreferences.edit();
    // A missing key defaults to 1, so the first click stores (1+1)%2 = 0 and sets the showpic_on
    // title; a second click stores (0+1)%2 = 1.
    int showImage = (sharedpreferences.getInt("ShowImg", 1) + 1) % 2;
    editor.putInt("ShowImg", showImage);
    // commit stores the value before the reload thread is started, so a reload that reads this
    // preference sees the new value.
    editor.commit();
    if (showImage == 0)
      menuitem.setTitle(activity.getString(R.string.showpic_on));
    else
      menuitem.setTitle(activity.getString(R.string.showpic_off));
    // loadType is set before the thread is started, so the value is already in place when
    // loadRunnable runs.
    activity.loadType = 1;
    (new Thread(activity.loadRunnable)).start();
    return false;
  }
}
