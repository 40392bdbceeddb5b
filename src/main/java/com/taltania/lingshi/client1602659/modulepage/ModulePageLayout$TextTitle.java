package com.taltania.lingshi.client1602659.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.component.FrameTextView;

class ModulePageLayout$TextTitle extends LinearLayout
{
  final ModulePageLayout outer;
  FrameTextView text;

  /**
   * Only inflates module_text; unlike TextLabel, no styling is applied to the text here.
   */
  public ModulePageLayout$TextTitle(ModulePageLayout paramModulePageLayout, Context paramContext)
  {
    super(paramContext);
    this.outer=paramModulePageLayout;
    inflate(paramContext, R.layout.module_text, this);
    this.text = ((FrameTextView)findViewById(R.id.moduleimage_text));
  }
}
