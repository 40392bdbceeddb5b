package com.taltania.lingshi.client1602659.modulepage;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.R;

import java.util.ArrayList;

import unnamed.DensityUtil;
import unnamed.FeedItem;
import unnamed.AppUtil;
import unnamed.ModuleStyle;

/**
 * List adapter for FeedItem rows with optional icon, summary and date; a click runs the item's
 * actions.
 */
class ModulePageLayout$TxtImageCItemAdapter extends BaseAdapter
{
  final ModulePageLayout outer;
  private ArrayList mData;
  Context context;
  private int imageWidth;
  private LayoutInflater mInflater;
  ModuleStyle moduleStyle;

  ModulePageLayout$TxtImageCItemAdapter(ModulePageLayout paramModulePageLayout, Context paramContext, ArrayList paramArrayList, ModuleStyle paramModuleStyle)
  {
    this.outer=paramModulePageLayout;
    this.mData = paramArrayList;
    this.context = paramContext;
    // "layout_inflater" is Context.LAYOUT_INFLATER_SERVICE.
    this.mInflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
    this.moduleStyle = paramModuleStyle;
    // imageWidth is the pixel width put in the image URL: imageSize 1, 2, 3 give 32, 48, 64 dp;
    // other values leave it 0.
    switch (paramModuleStyle.imageSize)
    {
    default:
      return;
    case 1:
      this.imageWidth = DensityUtil.dipToPx(this.context, 32.0F);
      return;
    case 2:
      this.imageWidth = DensityUtil.dipToPx(this.context, 48.0F);
      return;
    case 3:
    }
    // Reached only for case 3, since every other branch returns.
    this.imageWidth = DensityUtil.dipToPx(this.context, 64.0F);
  }

  public int getCount()
  {
    return this.mData.size();
  }

  public Object getItem(int paramInt)
  {
    return this.mData.get(paramInt);
  }

  public long getItemId(int paramInt)
  {
    // The id is just the position.
    return paramInt;
  }

  public View getView(int position, View paramView, ViewGroup paramViewGroup)
  {
    FeedItem localFeedItem = (FeedItem)this.mData.get(position);
    ModulePageLayout$TxtImageCItemAdapter$ViewHolder localViewHolder;
    // A view is reused only if it carries a holder tag; otherwise a new row is inflated.
    if ((paramView != null) && (paramView.getTag() != null))
    {
      localViewHolder = (ModulePageLayout$TxtImageCItemAdapter$ViewHolder)paramView.getTag();
    }
    else
    {
      paramView = this.mInflater.inflate(R.layout.listitem, null);
      localViewHolder = new ModulePageLayout$TxtImageCItemAdapter$ViewHolder(this);
      localViewHolder.title = ((TextView)paramView.findViewById(R.id.title));
      localViewHolder.imgview = ((ImageView)paramView.findViewById(R.id.listicon));
      localViewHolder.adddate = ((TextView)paramView.findViewById(R.id.adddate));
      localViewHolder.summary = ((TextView)paramView.findViewById(R.id.summary));
      // The color setBGColor returns becomes the title, summary and date text color; this styling
      // runs only when a row is first inflated, not on reuse.
      int i = this.outer.setBGColor(paramView, this.moduleStyle.backgroundStyle);
      // styles 8 and 9 alternate the row colors
      if (this.moduleStyle.backgroundStyle > 7)
      {
        if (this.moduleStyle.backgroundStyle == 8)
        {
          if (position % 2 == 0)
            paramView.setBackgroundColor(this.outer.colorSchema.rowColorEven);
          else
            paramView.setBackgroundColor(this.outer.colorSchema.rowColorOdd);
        }
        else if (this.moduleStyle.backgroundStyle == 9)
        {
          if (position % 2 == 0)
            paramView.setBackgroundColor(this.outer.colorSchema.altRowColorEven);
          else
            paramView.setBackgroundColor(this.outer.colorSchema.altRowColorOdd);
        }
      }
      localViewHolder.title.setTextColor(i);
      localViewHolder.summary.setTextColor(i);
      localViewHolder.adddate.setTextColor(i);
      // dividerStyle 1 uses the light divider color, others the normal one; 0 leaves the divider
      // as the layout defines it.
      if (this.moduleStyle.dividerStyle != 0)
      {
        localViewHolder.view = paramView.findViewById(R.id.dividerview);
        localViewHolder.view.setVisibility(View.VISIBLE);
        if (this.moduleStyle.dividerStyle == 1)
          localViewHolder.view.setBackgroundColor(this.outer.colorSchema.lightDividerColor);
        else
          localViewHolder.view.setBackgroundColor(this.outer.colorSchema.dividerColor);
      }
      paramView.setTag(localViewHolder);
    }
    // The loading indicator is hidden on every bind.
    paramView.findViewById(R.id.loading).setVisibility(View.GONE);
    // image must not be null; an empty string hides the icon.
    if (!localFeedItem.image.equals(""))
    {
      localViewHolder.imgview.setVisibility(View.VISIBLE);
      // The icon box matches the size asked for in the URL; other imageSize values keep the
      // layout's size.
      switch (this.moduleStyle.imageSize)
      {
      case 1:
        localViewHolder.imgview.getLayoutParams().width = DensityUtil.dipToPx(this.context, 32.0F);
        localViewHolder.imgview.getLayoutParams().height = DensityUtil.dipToPx(this.context, 32.0F);
        break;
      case 2:
        localViewHolder.imgview.getLayoutParams().width = DensityUtil.dipToPx(this.context, 48.0F);
        localViewHolder.imgview.getLayoutParams().height = DensityUtil.dipToPx(this.context, 48.0F);
        break;
      case 3:
        localViewHolder.imgview.getLayoutParams().width = DensityUtil.dipToPx(this.context, 64.0F);
        localViewHolder.imgview.getLayoutParams().height = DensityUtil.dipToPx(this.context, 64.0F);
        break;
      default:
        break;
      }
      // graybmp is passed as the placeholder bitmap.
      this.outer.imageDownloader.download(this.context, AppUtil.getImageUrl(this.context, localFeedItem.image, this.imageWidth), localViewHolder.imgview, this.outer.graybmp, 0, 0, null, 0);
    }
    else
    {
      localViewHolder.imgview.setVisibility(View.GONE);
    }
    localViewHolder.title.setVisibility(View.VISIBLE);
    localViewHolder.title.setText(Html.fromHtml(localFeedItem.title));
    if ((localFeedItem.summary != null) && (!localFeedItem.summary.equals("")))
    {
      localViewHolder.summary.setText(Html.fromHtml(localFeedItem.summary));
      localViewHolder.summary.setVisibility(View.VISIBLE);
    }
    else
    {
      // Without a summary the title keeps at least two lines.
      localViewHolder.title.setMinLines(2);
      localViewHolder.summary.setVisibility(View.GONE);
    }
    if ((localFeedItem.addDate != null) && (!localFeedItem.addDate.equals("")))
    {
      localViewHolder.adddate.setText(Html.fromHtml(localFeedItem.addDate));
      localViewHolder.adddate.setVisibility(View.VISIBLE);
    }
    else
    {
      localViewHolder.adddate.setVisibility(View.GONE);
    }
    paramView.setClickable(true);
    // Listeners are rebuilt on each bind so they carry this row's position and item.
    paramView.setOnTouchListener(new ModulePageLayout$TxtImageCItemAdapter$1(this, position));
    paramView.setOnClickListener(new ModulePageLayout$TxtImageCItemAdapter$2(this, localFeedItem));
    return paramView;
  }
}
