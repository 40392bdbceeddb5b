package com.taltania.lingshi.client1602659.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.component.FrameImageView;

/**
 * Uses the same module_image layout and image view as ImageLink.
 */
class ModulePageLayout$ImageTitle extends LinearLayout
{
  final ModulePageLayout this$0;
  FrameImageView image;

  public ModulePageLayout$ImageTitle(ModulePageLayout layout, Context context)
  {
    super(context);
    this.this$0 = layout;
    inflate(context, R.layout.module_image, this);
    this.image = ((FrameImageView)findViewById(R.id.moduleimage_image));
  }
}
