package com.taltania.lingshi.client1602659.modulepage;

import android.content.Intent;
import android.view.View;

import com.taltania.lingshi.client1602659.ContentActivityGroup;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.FeedItem;

/**
 * Click handler for one feed item's actions.
 */
class ModulePageLayout$TxtImageCItemAdapter$2
  implements View.OnClickListener
{
  final ModulePageLayout$TxtImageCItemAdapter adapter;
  final FeedItem item;

  ModulePageLayout$TxtImageCItemAdapter$2(ModulePageLayout$TxtImageCItemAdapter paramTxtImageCItemAdapter, FeedItem paramFeedItem)
  {
    this.adapter = paramTxtImageCItemAdapter;
    this.item = paramFeedItem;
  }

  @Override
  public void onClick(View paramView)
  {
    // A null or empty actions list makes the click do nothing.
    if ((item.actions != null) && (item.actions.size() > 0))
    {
      // prefer the action flagged as default, else the first one
      ActionItem localActionItem = (ActionItem)item.actions.get(0);
      for (int i = 0; i < item.actions.size(); i++)
      {
        if (((ActionItem)item.actions.get(i)).isDefault)
        {
          localActionItem = (ActionItem)item.actions.get(i);
          break;
        }
      }
      // With several actions the whole item goes to ContentActivityGroup under "mitem"; only a
      // single action launches directly.
      if (item.actions.size() > 1)
      {
        Intent localIntent = new Intent(adapter.context, ContentActivityGroup.class);
        localIntent.putExtra("mitem", item);
        adapter.context.startActivity(localIntent);
        return;
      }
      // With exactly one action, localActionItem is that action.
      if ((item.actions.size() == 1) && (localActionItem != null))
        ActionLauncher.launchAction(adapter.context, localActionItem);
    }
  }
}
