package com.taltania.lingshi.client1602659.modulepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taltania.lingshi.client1602659.ContentActivityGroup;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.FeedItem;

/**
 * Click handler for a feed item; null or empty actions make the click do nothing.
 */
class ModulePageLayout$9
  implements View.OnClickListener
{
  final ModulePageLayout this$0;
  final FeedItem val$item;

  ModulePageLayout$9(ModulePageLayout layout, FeedItem item)
  {
    this.this$0 = layout;
    this.val$item = item;
  }

  public void onClick(View view)
  {
    if ((this.val$item.actions != null) && (this.val$item.actions.size() > 0))
    {
      // The first action marked as default wins, otherwise the first one
      ActionItem actionItem = (ActionItem)this.val$item.actions.get(0);
      for (int i = 0; i < this.val$item.actions.size(); i++)
      {
        if (((ActionItem)this.val$item.actions.get(i)).isDefault)
        {
          actionItem = (ActionItem)this.val$item.actions.get(i);
          break;
        }
      }
      // With several actions the whole item goes to ContentActivityGroup as "mitem"; the default
      // found above is not launched.
      if (this.val$item.actions.size() > 1)
      {
        Intent intent = new Intent(this.this$0.context, ContentActivityGroup.class);
        intent.putExtra("mitem", this.val$item);
        this.this$0.context.startActivity(intent);
        return;
      }
      // A single action is launched at once.
      if ((this.val$item.actions.size() == 1) && (actionItem != null))
        ActionLauncher.launchAction((Context)this.this$0.context, actionItem);
    }
  }
}
