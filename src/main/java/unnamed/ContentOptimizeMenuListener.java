/*
 * Menu item handler that flips the NoOptimize setting in the htmlshow preferences between 0 and 1,
 * retitles the item, and reloads the content on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.taltania.lingshi.client1602659.ContentShowActivity;
import com.taltania.lingshi.client1602659.R;

public final class ContentOptimizeMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowActivity activity;

  public ContentOptimizeMenuListener(ContentShowActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuitem)
  {
    SharedPreferences sharedpreferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedpreferences.edit();
    // A missing key defaults to 0, so the first click stores (0+1)%2 = 1 and shows
    // optimizationmode_on; the next click stores 0 and shows optimizationmode_off.
    int noOptimize = (sharedpreferences.getInt("NoOptimize", 0) + 1) % 2;
    editor.putInt("NoOptimize", noOptimize);
    editor.commit();
    if (noOptimize == 0)
      menuitem.setTitle(activity.getString(R.string.optimizationmode_off));
    else
      menuitem.setTitle(activity.getString(R.string.optimizationmode_on));
    // The preference is committed before loadType is set and the reload thread is started.
    activity.loadType = 1;
    (new Thread(activity.loadRunnable)).start();
    return false;
  }
}
