/*
 * Holds the image, title and subtitle views of one image-text cell; ShopGridAdapter stores it as
 * the cell's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

//图片文本列表项视图模式,用于缩减findviewById的开销
final class ImageTextViewHolder
{
  ImageView image;
  TextView  title;
  TextView  subtitle;
  private ImageTextViewHolder(ShopGridAdapter adapter)
  {
  }

  ImageTextViewHolder(ShopGridAdapter adapter, byte unused)
  {
	  this(adapter);
  }
}
