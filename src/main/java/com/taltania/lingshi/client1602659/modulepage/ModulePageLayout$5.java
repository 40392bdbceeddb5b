package com.taltania.lingshi.client1602659.modulepage;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the dot indicator on the selected gallery position; losing the selection leaves the dots
 * unchanged.
 */
class ModulePageLayout$5
  implements AdapterView.OnItemSelectedListener
{
  final ModulePageLayout this$0;
  final ModulePageLayout$SingleCarousels_Dot val$singleCarousels_Dot;

  ModulePageLayout$5(ModulePageLayout layout, ModulePageLayout$SingleCarousels_Dot singleCarousels_Dot)
  {
    this.this$0 = layout;
    this.val$singleCarousels_Dot = singleCarousels_Dot;
  }

  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    this.val$singleCarousels_Dot.movePoint(position);
  }

  public void onNothingSelected(AdapterView<?> parent)
  {
  }
}
