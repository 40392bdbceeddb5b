package com.taltania.lingshi.client1602659.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.component.MyGridView;

/**
 * Wraps module_gird; grid is null if that layout lacks modulegrid_grid.
 */
class ModulePageLayout$Channelnavigate_H extends LinearLayout
{
  final ModulePageLayout this$0;
  MyGridView grid;

  public ModulePageLayout$Channelnavigate_H(ModulePageLayout layout, Context context)
  {
    super(context);
    this.this$0 = layout;
    inflate(context, R.layout.module_gird, this);
    this.grid = ((MyGridView)findViewById(R.id.modulegrid_grid));
  }
}
