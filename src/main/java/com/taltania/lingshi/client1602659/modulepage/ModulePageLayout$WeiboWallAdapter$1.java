package com.taltania.lingshi.client1602659.modulepage;

import android.content.Intent;
import android.view.View;

import com.taltania.lingshi.client1602659.ImageViewDialogActivity;

import unnamed.FeedItem;

class ModulePageLayout$WeiboWallAdapter$1
  implements View.OnClickListener
{
  final ModulePageLayout$WeiboWallAdapter adapter;
  final FeedItem item;

  ModulePageLayout$WeiboWallAdapter$1(ModulePageLayout$WeiboWallAdapter paramWeiboWallAdapter, FeedItem paramFeedItem)
  {
    this.adapter = paramWeiboWallAdapter;
    this.item = paramFeedItem;
  }

  /**
   * Opens the retweeted status's original picture; weibo, status and retweetedStatus must all be
   * non-null or this throws.
   */
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.context, ImageViewDialogActivity.class);
    localIntent.putExtra("SourceID", this.item.weibo.status.retweetedStatus.originalPicture);
    this.adapter.context.startActivity(localIntent);
  }
}
