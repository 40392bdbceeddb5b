/*
 * Caches the icon and text views of one related-goods row; the byte argument only reaches the
 * private constructor.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsViewHolder {
  ImageView icon;
  TextView text;

  private GoodsViewHolder(RelatedGoodsAdapter adapter) {
  }

  GoodsViewHolder(RelatedGoodsAdapter adapter, byte unused) {
    this(adapter);
  }
}
