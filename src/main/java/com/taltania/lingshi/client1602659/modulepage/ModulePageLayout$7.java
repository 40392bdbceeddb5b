package com.taltania.lingshi.client1602659.modulepage;

import java.util.ArrayList;

/**
 * Endless auto-scroll loop for a SingleCarousels_Dot, with no exit.
 */
class ModulePageLayout$7
  implements Runnable
{
  final ModulePageLayout this$0;
  final ModulePageLayout$SingleCarousels_Dot val$singleCarousels_Dot;
  final ArrayList val$mitems;

  ModulePageLayout$7(ModulePageLayout layout, ModulePageLayout$SingleCarousels_Dot singleCarousels_Dot, ArrayList mitems)
  {
    this.this$0 = layout;
    this.val$singleCarousels_Dot = singleCarousels_Dot;
    this.val$mitems = mitems;
  }

  public void run()
  {
    // Moves the carousel every three seconds and turns around at either end
    while (true)
    {
      try
      {
        Thread.sleep(3000L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
      // Read before the scroll, so the flip happens on the step that starts at an end, e.g. at
      // position 4 of 5 items, or at 0.
      int position = this.val$singleCarousels_Dot.gallery.getSelectedItemPosition();
      if (this.val$singleCarousels_Dot.flag)
      {
        this.val$singleCarousels_Dot.gallery.scrollToPrevious();
        if (position <= 0)
          this.val$singleCarousels_Dot.flag = (!this.val$singleCarousels_Dot.flag);
        continue;
      }
      this.val$singleCarousels_Dot.gallery.scrollToNext();
      if (position >= -1 + this.val$mitems.size())
        this.val$singleCarousels_Dot.flag = (!this.val$singleCarousels_Dot.flag);
    }
  }
}
