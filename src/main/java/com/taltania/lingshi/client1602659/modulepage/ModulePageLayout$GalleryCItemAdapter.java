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

import unnamed.FeedItem;
import unnamed.ModuleStyle;
import unnamed.AppUtil;

/**
 * Gallery adapter; one image size is computed in the constructor and applied to every item view.
 */
class ModulePageLayout$GalleryCItemAdapter extends BaseAdapter
{
  /**
   * galleryType decides the title in getView: type 2 always hides it.
   */
  public static final int GALLERYTYPE_AUTO = 1;
  public static final int GALLERYTYPE_DOT = 2;
  public static final int GALLERYTYPE_NEW = 3;
  public static final int GALLERYTYPE_NORMAL = 0;
  final ModulePageLayout this$0;
  private ArrayList mData;
  private LayoutInflater mInflater;
  private int galleryType = 0;
  private int imageWidth;
  private int imageHeight;
  private Context context;
  private ModuleStyle moduleStyle;

  ModulePageLayout$GalleryCItemAdapter(ModulePageLayout layout, Context context, ArrayList data, int galleryType, ModuleStyle moduleStyle)
  {
    this.this$0 = layout;
    this.mData = data;
    this.context = context;
    this.mInflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
    this.moduleStyle = moduleStyle;
    // Zero or fewer columns give one full-width image; 720 px over 3 columns gives 240 px each.
    if (this.moduleStyle.columns > 0)
      this.imageWidth = (layout.screenWidth / this.moduleStyle.columns);
    else
      this.imageWidth = layout.screenWidth;
    // Image height follows the aspect ratio chosen by the style
    switch (this.moduleStyle.imageRatio)
    {
    case 0:
    case 5:
      // Width 720 gives 444; integer division truncates.
      this.imageHeight = (1000 * this.imageWidth / 1618);
      break;
    case 1:
      this.imageHeight = this.imageWidth;
      break;
    case 2:
      this.imageHeight = (3 * this.imageWidth / 4);
      break;
    case 3:
      this.imageHeight = (this.imageWidth / 2);
      break;
    case 4:
      this.imageHeight = (9 * this.imageWidth / 16);
      break;
    case 6:
      this.imageHeight = (this.imageWidth / 6);
      break;
    case 7:
      this.imageHeight = (this.imageWidth / 3);
      break;
    // Any other ratio falls back to 4:3, the same as ratio 2.
    default:
      this.imageHeight = (3 * this.imageWidth / 4);
      break;
    }
    this.galleryType = galleryType;
  }

  public int getCount()
  {
    return this.mData.size();
  }

  public Object getItem(int position)
  {
    return this.mData.get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }

  public int getImageWidth()
  {
    return this.imageWidth;
  }

  public int getImageHeight()
  {
    return this.imageHeight;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    FeedItem feedItem = (FeedItem)this.mData.get(position);
    ModulePageLayout$GalleryCItemAdapter$ViewHolder holder;
    String str;
    if (convertView == null)
    {
      holder = new ModulePageLayout$GalleryCItemAdapter$ViewHolder(this);
      // Size and title visibility are set only when a view is created; a recycled view keeps them,
      // which holds because they come from the adapter, not the item.
      convertView = this.mInflater.inflate(R.layout.moduleitem_gallery, null);
      holder.image = ((ImageView)convertView.findViewById(R.id.image));
      holder.image.getLayoutParams().width = this.imageWidth;
      holder.image.getLayoutParams().height = this.imageHeight;
      holder.text = ((TextView)convertView.findViewById(R.id.text));
      switch (this.galleryType)
      {
      case 0:
      case 1:
      case 3:
        if (!this.moduleStyle.hideTitle)
        {
          holder.text.setVisibility(0);
          holder.text.getLayoutParams().width = this.imageWidth;
          break;
        }
        holder.text.setVisibility(8);
        break;
      case 2:
        holder.text.setVisibility(8);
        break;
      default:
        break;
      }
      convertView.setTag(holder);
    }
    else
    {
      holder = (ModulePageLayout$GalleryCItemAdapter$ViewHolder)convertView.getTag();
    }
    // Without an own image the item falls back to the image of its link target
    if ((feedItem.link.type == 2) && (feedItem.link.target != null) && (feedItem.imageUrl.equals("")))
    {
      // A picture object wins over the target's imageUrl even if its url is empty, which leaves no
      // image.
      if (feedItem.link.target.picture != null)
      {
        if (!feedItem.link.target.picture.url.equals(""))
          str = feedItem.link.target.picture.url;
        else
          str = "";
      }
      else if (!feedItem.link.target.imageUrl.equals(""))
        str = feedItem.link.target.imageUrl;
      else
        str = "";
    }
    else
    {
      str = feedItem.imageUrl;
    }
    // An empty URL starts no download and leaves the image view as it was; the request is limited
    // to the computed size.
    if (!str.equals(""))
      this.this$0.imageDownloader.download(this.context, AppUtil.getLimitedImageUrl(this.context, str, this.imageWidth, this.imageHeight), holder.image, this.this$0.graybmp, 0, 0, null, 0);
    // Per item, only types 0 and 1 set the title; an empty title hides it, and a later titled item
    // shows it again.
    if ((this.galleryType <= 1) && (!this.moduleStyle.hideTitle))
    {
      if (!feedItem.title.equals(""))
      {
        holder.text.setVisibility(0);
        holder.text.setText(Html.fromHtml(feedItem.title));
      }
      else
      {
        holder.text.setVisibility(8);
      }
    }
    return convertView;
  }
}
