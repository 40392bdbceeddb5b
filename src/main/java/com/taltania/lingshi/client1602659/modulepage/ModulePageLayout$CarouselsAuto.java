package com.taltania.lingshi.client1602659.modulepage;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.component.MyGallery;

/**
 * Auto-scrolling gallery; flag starts true, which makes ModulePageLayout$2 step backwards first.
 */
class ModulePageLayout$CarouselsAuto extends LinearLayout
{
  final ModulePageLayout this$0;
  private RelativeLayout layout;
  boolean flag = true;
  MyGallery gallery;

  public ModulePageLayout$CarouselsAuto(ModulePageLayout pageLayout, Context context)
  {
    super(context);
    this.this$0 = pageLayout;
    inflate(context, R.layout.module_gallery, this);
    this.gallery = ((MyGallery)findViewById(R.id.modulegallery_gallery));
    this.layout = ((RelativeLayout)findViewById(R.id.arrowlayout));
    // The arrow bar is GONE, and spacing -1 makes neighbouring images overlap by one pixel.
    this.layout.setVisibility(8);
    this.gallery.setSpacing(-1);
  }
}
