package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 商品列表视图模式,用于缩减findviewById的开销
 *
 */

final class ShopViewHolder2
{
  ImageView icon;
  TextView title;
 
  RelativeLayout itemBar;
  TextView status;
  TextView promotionPrice;
  TextView originalPrice;
  /**
   * Status badge background color, taken from statusType; 0 takes the color of 3.
   */
  int textColor;
  
  private ShopViewHolder2(ShopGridAdapter adapter)
  {
  }

  /**
   * The byte argument is ignored.
   */
  ShopViewHolder2(ShopGridAdapter paramShopGridAdapter, byte paramByte)
  {
	  this(paramShopGridAdapter);
    
  }
  
}
