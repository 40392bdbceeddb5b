package com.taltania.lingshi.client1602659.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.component.FrameTextView;

import unnamed.ModuleStyle;

/**
 * Text cell whose width, line mode, colors and alignment come from the ModuleStyle; the boolean
 * selects the alternate style and text color.
 */
class ModulePageLayout$TextLabel extends LinearLayout
{
  final ModulePageLayout outer;
  FrameTextView text;

  public ModulePageLayout$TextLabel(ModulePageLayout paramModulePageLayout, Context paramContext, ModuleStyle paramModuleStyle, boolean paramBoolean)
  {
    super(paramContext);
    this.outer=paramModulePageLayout;
    inflate(paramContext, R.layout.module_text, this);
    this.text = ((FrameTextView)findViewById(R.id.moduleimage_text));
    if ((paramModuleStyle.columnCount > 0) && (paramModuleStyle.displayMode > 1))
    {
      // Only reached when columnCount is above zero, so no divide by zero; with screenWidth 720
      // and 3 columns, (720 - 20) / 3 - 3 = 230.
      this.text.getLayoutParams().width = ((paramModulePageLayout.screenWidth - 20) / paramModuleStyle.columnCount - 3);
      if (paramModuleStyle.displayMode == 3)
        this.text.setSingleLine(true);
    }
    this.text.applyStyle(paramModuleStyle, paramBoolean?1:2, paramModulePageLayout.colorSchema);
    // These calls run after applyStyle, so their color, size and padding override any it set.
    if (paramBoolean)
      this.text.setTextColor(paramModuleStyle.altTextColor);
    else
      this.text.setTextColor(paramModuleStyle.textColor);
    this.text.setTextSize(15.0F);
    this.text.setPadding(10, 10, 10, 10);
    // 17 = center, 19 = left, 21 = right (all vertically centered)
    switch (paramModuleStyle.alignment)
    {
    // Any other alignment keeps the gravity from the layout.
    case 1:
      this.text.setGravity(17);
      break;
    case 2:
      this.text.setGravity(19);
      break;
    case 3:
      this.text.setGravity(21);
      break;
    default:
      break;
    }
  }
}
