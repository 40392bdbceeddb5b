package com.taltania.lingshi.client1602659.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the title, content, date and image views of a row for reuse.
 */
class ModulePageLayout$WeiboWallAdapter$forumViewHolder
{
  TextView content;
  TextView date;
  ImageView image;
  TextView title;
  final ModulePageLayout$WeiboWallAdapter adapter;

  ModulePageLayout$WeiboWallAdapter$forumViewHolder(ModulePageLayout$WeiboWallAdapter paramWeiboWallAdapter)
  {
    this.adapter = paramWeiboWallAdapter;
  }
}
