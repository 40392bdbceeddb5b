package com.taltania.lingshi.client1602659.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.component.MyListView;

class ModulePageLayout$WeiboWall extends LinearLayout
{
  final ModulePageLayout outer;
  MyListView list;

  /**
   * Inflates module_list and keeps its MyListView; no adapter is attached here.
   */
  public ModulePageLayout$WeiboWall(ModulePageLayout paramModulePageLayout, Context paramContext)
  {
    super(paramContext);
    outer=paramModulePageLayout;
    inflate(paramContext, R.layout.module_list, this);
    this.list = ((MyListView)findViewById(R.id.modulelist_list));
  }
}
