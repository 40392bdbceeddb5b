/*
 * Menu item handler that flips the NightMode boolean in the htmlshow preferences, retitles the
 * item to offer the other mode, and reloads the content on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.taltania.lingshi.client1602659.ContentShowActivity;
import com.taltania.lingshi.client1602659.R;

public final class ContentNightModeMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowActivity activity;

  public ContentNightModeMenuListener(ContentShowActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuitem)
  {
    SharedPreferences sharedpreferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedpreferences.edit();
    // A missing key counts as false, so the first click stores true and shows the daymode title,
    // which offers the way back.
    boolean nightMode = !sharedpreferences.getBoolean("NightMode", false);
    editor.putBoolean("NightMode", nightMode);
    editor.commit();
    if (nightMode)
      menuitem.setTitle(activity.getString(R.string.daymode));
    else
      menuitem.setTitle(activity.getString(R.string.nightmode));
    // loadType 1 is set before the reload thread starts, in the same way as the other htmlshow
    // menu toggles.
    activity.loadType = 1;
    (new Thread(activity.loadRunnable)).start();
    return false;
  }
}
