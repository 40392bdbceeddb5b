package com.taltania.lingshi.client1602659.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the image, title and summary views of a row for reuse.
 */
class ModulePageLayout$WeiboWallAdapter$taobaoViewHolder
{
  ImageView image;
  TextView summary;
  TextView title;
  final ModulePageLayout$WeiboWallAdapter adapter;

  ModulePageLayout$WeiboWallAdapter$taobaoViewHolder(ModulePageLayout$WeiboWallAdapter paramWeiboWallAdapter)
  {
    this.adapter = paramWeiboWallAdapter;
  }
}
