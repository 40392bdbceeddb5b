package com.taltania.lingshi.client1602659.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.component.MyGallery;

/**
 * Gallery scrolled by hand only: no direction flag and no scroll loop.
 */
class ModulePageLayout$CarouselsManual extends LinearLayout
{
  final ModulePageLayout this$0;
  private MyGallery gallery;

  public ModulePageLayout$CarouselsManual(ModulePageLayout layout, Context context)
  {
    super(context);
    this.this$0 = layout;
    inflate(context, R.layout.module_gallery, this);
    this.gallery = ((MyGallery)findViewById(R.id.modulegallery_gallery));
    // Zero spacing places images edge to edge.
    this.gallery.setSpacing(0);
  }
}
