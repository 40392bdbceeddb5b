package com.taltania.lingshi.client1602659.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.DensityUtil;

class ModulePageLayout$Jigsaw extends LinearLayout
{
  final ModulePageLayout this$0;
  View view;

  /**
   * layoutName is resolved to a layout id at run time.
   */
  public ModulePageLayout$Jigsaw(ModulePageLayout layout, Context context, String layoutName)
  {
    super(context);
    this.this$0 = layout;
    this.view = View.inflate(context, DensityUtil.getLayoutId(context, layoutName), this);
    // inflate with a root returns that root, so the 8:5 size applies to this block: 720 px wide
    // gives 450.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(layout.screenWidth, 5 * layout.screenWidth / 8);
    this.view.setLayoutParams(layoutParams);
  }
}
