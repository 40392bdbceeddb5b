/*
 * Caches a grid cell's icon and label views so recycled cells skip findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MainGridHolder
{
    ImageView icon;

    TextView  label;

    MainGridHolder(MainGridAdapter maingridadapter)
    {
    }
}
