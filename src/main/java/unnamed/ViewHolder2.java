/*
 * Holds the title and icon views of one list row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder2
{

    ViewHolder2(OptionAdapter adapter)
    {
        super();
    }

    TextView title;
    ImageView icon;
}
