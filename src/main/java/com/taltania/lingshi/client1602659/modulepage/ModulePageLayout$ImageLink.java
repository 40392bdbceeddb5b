package com.taltania.lingshi.client1602659.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.component.FrameImageView;

/**
 * Single image block; image is null if module_image lacks moduleimage_image.
 */
class ModulePageLayout$ImageLink extends LinearLayout
{
  final ModulePageLayout this$0;
  FrameImageView image;

  public ModulePageLayout$ImageLink(ModulePageLayout layout, Context context)
  {
    super(context);
    this.this$0 = layout;
    inflate(context, R.layout.module_image, this);
    this.image = ((FrameImageView)findViewById(R.id.moduleimage_image));
  }
}
