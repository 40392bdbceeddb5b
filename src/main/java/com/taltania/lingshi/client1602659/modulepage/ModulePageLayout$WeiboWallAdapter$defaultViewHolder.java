package com.taltania.lingshi.client1602659.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the image and title views of a row for reuse.
 */
class ModulePageLayout$WeiboWallAdapter$defaultViewHolder
{
  ImageView image;
  TextView title;
  final ModulePageLayout$WeiboWallAdapter adapter;

  ModulePageLayout$WeiboWallAdapter$defaultViewHolder(ModulePageLayout$WeiboWallAdapter paramWeiboWallAdapter)
  {
    this.adapter = paramWeiboWallAdapter;
  }
}
