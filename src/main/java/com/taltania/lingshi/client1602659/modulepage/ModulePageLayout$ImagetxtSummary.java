package com.taltania.lingshi.client1602659.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.component.MyListView;

/**
 * Uses the module_list layout, like Channelnavigate_V; list may be null.
 */
class ModulePageLayout$ImagetxtSummary extends LinearLayout
{
  final ModulePageLayout this$0;
  MyListView list;

  public ModulePageLayout$ImagetxtSummary(ModulePageLayout layout, Context context)
  {
    super(context);
    this.this$0 = layout;
    inflate(context, R.layout.module_list, this);
    this.list = ((MyListView)findViewById(R.id.modulelist_list));
  }
}
