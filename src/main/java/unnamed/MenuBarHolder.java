/*
 * Caches a menu row's icon and label views so recycled rows skip findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuBarHolder
{

    ImageView icon;

    TextView  label;

    MenuBarHolder(MenuBarAdapter2 menubaradapter)
    {
    }
}
