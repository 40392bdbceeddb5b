/*
 * Holds a LabelAdapter row's label text view and arrow image.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class LabelHolder {
    LabelHolder(LabelAdapter labelAdapter) {
    }

    ImageView arrow;

    TextView label;

}
