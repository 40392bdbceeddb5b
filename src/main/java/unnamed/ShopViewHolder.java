package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached shop row views. statusColor is set again on each bind.
 */
final class ShopViewHolder
{
	// 显示图片
	ImageView icon;
	// 标题
	TextView title;
	// 原价格
	TextView originalPrice;
	// 促销价格
	TextView promotionPrice;
	// 成交单数
	TextView dealNumber;
	// 网站
	ImageView source;
	// 状态颜色
	int statusColor;
	// 状态
	TextView status;
}
