package com.taltania.lingshi.client1602659.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.component.MyListView;

/**
 * Wraps module_list; list is null if that layout lacks modulelist_list.
 */
class ModulePageLayout$Channelnavigate_V extends LinearLayout
{
  final ModulePageLayout this$0;
  MyListView list;

  public ModulePageLayout$Channelnavigate_V(ModulePageLayout layout, Context context)
  {
    super(context);
    this.this$0 = layout;
    inflate(context, R.layout.module_list, this);
    this.list = ((MyListView)findViewById(R.id.modulelist_list));
  }
}
