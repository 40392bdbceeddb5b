package com.taltania.lingshi.client1602659.modulepage;

import java.util.ArrayList;

import unnamed.ModuleStyle;

/**
 * Endless auto-scroll loop for a CarouselsAuto: no break or return, so every start adds another
 * loop that ticks for good.
 */
class ModulePageLayout$2
  implements Runnable
{
  final ModulePageLayout this$0;
  final ModulePageLayout$CarouselsAuto val$carouselsAuto;
  final ArrayList val$mitems;
  final ModuleStyle val$moduleStyle;

  ModulePageLayout$2(ModulePageLayout layout, ModulePageLayout$CarouselsAuto carouselsAuto, ArrayList mitems, ModuleStyle moduleStyle)
  {
    this.this$0 = layout;
    this.val$carouselsAuto = carouselsAuto;
    this.val$mitems = mitems;
    this.val$moduleStyle = moduleStyle;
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
        // An interrupt only ends the current wait early; the loop keeps running.
        e.printStackTrace();
      }
      if (this.val$carouselsAuto.flag)
      {
        this.val$carouselsAuto.gallery.scrollToPrevious();
        // Position is read after the scroll, so the direction flips on the step that reaches
        // position 0.
        if (this.val$carouselsAuto.gallery.getSelectedItemPosition() <= 0)
          this.val$carouselsAuto.flag = (!this.val$carouselsAuto.flag);
        continue;
      }
      this.val$carouselsAuto.gallery.scrollToNext();
      // With more than one column, the last columns items are already on screen, so it turns
      // earlier: 10 items in 3 columns turn at 6.
      if (this.val$carouselsAuto.gallery.getSelectedItemPosition() >= -1 + this.val$mitems.size() - (1 < this.val$moduleStyle.columns ? this.val$moduleStyle.columns : 0))
        this.val$carouselsAuto.flag = (!this.val$carouselsAuto.flag);
    }
  }
}
