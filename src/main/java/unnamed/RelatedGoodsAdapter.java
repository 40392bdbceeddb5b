/*
 * Feeds the related-goods grid from the activity's relatedGoods list, which is taken once at
 * construction, so that list must be set first. When the grid hands back a tagged view, the row
 * reuses its GoodsViewHolder. Each row is then cleared, filled with the item's icon and title, and
 * given a click listener for that item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.CommodityDetailPageActivity;
import com.taltania.lingshi.client1602659.R;

import java.util.ArrayList;

public final class RelatedGoodsAdapter extends BaseAdapter {
  final CommodityDetailPageActivity activity;
  Context context;
  private ArrayList goodsList;
  private LayoutInflater inflater;

  public RelatedGoodsAdapter(CommodityDetailPageActivity activity, Context context) {
    super();
    this.activity = activity;
    this.context = context;
    this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // This keeps a reference to the activity's list, so changes made to that same list object are
    // seen by getCount and getView.
    this.goodsList = activity.relatedGoods;
  }

  public final int getCount() {
    return this.goodsList.size();
  }

  public final Object getItem(int position) {
    return this.goodsList.get(position);
  }

  /**
   * Every position reports id 0.
   */
  public final long getItemId(int position) {
    return 0L;
  }

  public final View getView(int position, View convertView, ViewGroup parent) {
    RelatedGoodsItem item = (RelatedGoodsItem)this.goodsList.get(position);
    // A null entry returns convertView as given, which may itself be null.
    if(item == null) {
      return convertView;
    } else {
      GoodsViewHolder holder;
      // A fresh row is inflated when there is no view to reuse or the view carries no holder tag.
      if(convertView == null || convertView.getTag() == null) {
        holder = new GoodsViewHolder(this, (byte)0);
        convertView = this.inflater.inflate(R.layout.detail_shop_goodsitem, null);
        holder.icon = (ImageView)convertView.findViewById(R.id.goodsicon);
        holder.text = (TextView)convertView.findViewById(R.id.goodstext);
        convertView.setTag(holder);
      } else {
        holder = (GoodsViewHolder)convertView.getTag();
      }

      // 回收的行先清掉上一项的图片和文字
      holder.icon.setImageDrawable(null);
      holder.text.setText("");
      if(!item.iconUrl.equals("")) {
        // Icons are requested as a 96 dip square converted to pixels.
        int size = DensityUtil.dipToPx(this.context, 96.0F);
        this.activity.imageDownload.loadImage(this.context, AppUtil.getLimitedImageUrl(this.context, item.iconUrl, size, size), holder.icon, this.activity.graybmp, 0, 0, null, 0);
      }

      if(!item.title.equals("")) {
        holder.text.setText(item.title);
      }

      // A new listener is set on every bind, so a reused row always launches its current item.
      convertView.setOnClickListener(new RelatedGoodsClickListener(this, item));
      return convertView;
    }
  }
}
