/*
 * Holds the text and arrow views of one label row, stored as its tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 标签列表项视图模式,用于缩减findviewById的开销
 *
 */

final class LabelViewHolder
{
  TextView text;
  ImageView arrow;
  
  LabelViewHolder(LabelAdapter2 labelAdapter2)
  {
  }
  
}
