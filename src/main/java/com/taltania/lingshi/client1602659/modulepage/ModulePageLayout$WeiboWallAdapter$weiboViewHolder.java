package com.taltania.lingshi.client1602659.modulepage;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of a weibo row, including the reTweet fields, so a reused row skips view
 * lookups.
 */
class ModulePageLayout$WeiboWallAdapter$weiboViewHolder
{
  ImageView Avatar;
  TextView CommentNumber;
  TextView Content;
  TextView CreateTime;
  TextView ForwardNumber;
  TextView Name;
  ImageView Picture;
  TextView reTweetContent;
  TextView reTweetName;
  ImageView reTweetPicture;
  RelativeLayout reTweetlayout;
  final ModulePageLayout$WeiboWallAdapter adapter;

  ModulePageLayout$WeiboWallAdapter$weiboViewHolder(ModulePageLayout$WeiboWallAdapter paramWeiboWallAdapter)
  {
    this.adapter = paramWeiboWallAdapter;
  }
}
