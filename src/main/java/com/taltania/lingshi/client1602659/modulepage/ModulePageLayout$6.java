package com.taltania.lingshi.client1602659.modulepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.taltania.lingshi.client1602659.ContentActivityGroup;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.FeedItem;

/**
 * Item click handler whose position indexes mitems directly, so the adapter must show mitems in
 * that same order.
 */
class ModulePageLayout$6
  implements AdapterView.OnItemClickListener
{
  final ModulePageLayout this$0;
  final ArrayList val$mitems;

  ModulePageLayout$6(ModulePageLayout layout, ArrayList mitems)
  {
    this.this$0 = layout;
    this.val$mitems = mitems;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Items whose action list is null or empty ignore the click.
    if ((((FeedItem)this.val$mitems.get(position)).actions != null) && (((FeedItem)this.val$mitems.get(position)).actions.size() > 0))
    {
      FeedItem feedItem = (FeedItem)this.val$mitems.get(position);
      // The first action marked as default wins, otherwise the first one
      ActionItem actionItem = (ActionItem)feedItem.actions.get(0);
      for (int i = 0; i < feedItem.actions.size(); i++)
      {
        if (((ActionItem)feedItem.actions.get(i)).isDefault)
        {
          actionItem = (ActionItem)feedItem.actions.get(i);
          break;
        }
      }
      // Several actions open ContentActivityGroup with the whole item as "mitem"; only a lone
      // action is launched directly.
      if (feedItem.actions.size() > 1)
      {
        Intent intent = new Intent(this.this$0.context, ContentActivityGroup.class);
        intent.putExtra("mitem", feedItem);
        this.this$0.context.startActivity(intent);
        return;
      }
      if ((feedItem.actions.size() == 1) && (actionItem != null))
        ActionLauncher.launchAction((Context)this.this$0.context, actionItem);
    }
  }
}
