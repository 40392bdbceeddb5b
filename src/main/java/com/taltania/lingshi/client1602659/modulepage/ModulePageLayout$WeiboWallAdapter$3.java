package com.taltania.lingshi.client1602659.modulepage;

import android.content.Intent;
import android.view.View;

import com.taltania.lingshi.client1602659.ImageViewDialogActivity;

import unnamed.FeedItem;

class ModulePageLayout$WeiboWallAdapter$3
  implements View.OnClickListener
{
  final ModulePageLayout$WeiboWallAdapter adapter;
  final FeedItem item;

  ModulePageLayout$WeiboWallAdapter$3(ModulePageLayout$WeiboWallAdapter paramWeiboWallAdapter, FeedItem paramFeedItem)
  {
    this.adapter = paramWeiboWallAdapter;
    this.item = paramFeedItem;
  }

  /**
   * Opens the user's avatar in ImageViewDialogActivity; weibo and user must be non-null or this
   * throws.
   */
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.context, ImageViewDialogActivity.class);
    localIntent.putExtra("SourceID", this.item.weibo.user.avatar);
    this.adapter.context.startActivity(localIntent);
  }
}
