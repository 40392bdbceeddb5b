package com.taltania.lingshi.client1602659.modulepage;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.component.MyGallery;
import com.taltania.lingshi.client1602659.component.PointPageView;

/**
 * Gallery with dot indicator; flag starts true, so its loop in ModulePageLayout$7 steps backwards
 * first.
 */
class ModulePageLayout$SingleCarousels_Dot extends LinearLayout
{
  final ModulePageLayout this$0;
  private RelativeLayout arrowlayout;
  boolean flag = true;
  MyGallery gallery;
  PointPageView pageView;

  public ModulePageLayout$SingleCarousels_Dot(ModulePageLayout layout, Context context)
  {
    super(context);
    this.this$0 = layout;
    inflate(context, R.layout.module_gallery, this);
    this.gallery = ((MyGallery)findViewById(R.id.modulegallery_gallery));
    this.arrowlayout = ((RelativeLayout)findViewById(R.id.arrowlayout));
    this.pageView = ((PointPageView)findViewById(R.id.arrow_point));
    // Dots are VISIBLE while the arrow bar is GONE.
    this.pageView.setVisibility(0);
    this.arrowlayout.setVisibility(8);
    this.gallery.setSpacing(-1);
  }

  public void movePoint(int position)
  {
    // The gallery position is passed straight through as the page index.
    this.pageView.setPageIndex(position);
  }
}
