package com.taltania.lingshi.client1602659.modulepage;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.R;

/**
 * Touch highlight for one row; position is fixed when getView builds it.
 */
class ModulePageLayout$TxtImageCItemAdapter$1
  implements View.OnTouchListener
{
  final ModulePageLayout$TxtImageCItemAdapter adapter;
  final int position;

  ModulePageLayout$TxtImageCItemAdapter$1(ModulePageLayout$TxtImageCItemAdapter paramTxtImageCItemAdapter, int paramInt)
  {
    this.adapter = paramTxtImageCItemAdapter;
    this.position = paramInt;
  }

  /**
   * Returning false lets the view's own touch handling go on, so the click listener still fires.
   */
  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // 0 = ACTION_DOWN, 2 = ACTION_MOVE
    if (paramMotionEvent.getAction() == 0)
    {
      paramView.setBackgroundColor(paramView.getResources().getColor(R.color.navitempressColor));
    }
    else if (paramMotionEvent.getAction() != 2)
    {
      // Up, cancel and other non-move actions restore the resting background; style 0 skips the
      // unpressed color.
      if (this.adapter.moduleStyle.backgroundStyle != 0)
        paramView.setBackgroundColor(paramView.getResources().getColor(R.color.navitemunpressColor));
      this.adapter.outer.setBGColor(paramView, this.adapter.moduleStyle.backgroundStyle);
      // styles 8 and 9 alternate the row colors
      if (this.adapter.moduleStyle.backgroundStyle > 7)
      {
        // Same parity rule as getView, so the restored color matches the row's first paint.
        if (this.adapter.moduleStyle.backgroundStyle == 8)
        {
          if (this.position % 2 == 0)
            paramView.setBackgroundColor(this.adapter.outer.colorSchema.rowColorEven);
          else
            paramView.setBackgroundColor(this.adapter.outer.colorSchema.rowColorOdd);
        }
        else if (this.adapter.moduleStyle.backgroundStyle == 9)
        {
          if (this.position % 2 == 0)
            paramView.setBackgroundColor(this.adapter.outer.colorSchema.altRowColorEven);
          else
            paramView.setBackgroundColor(this.adapter.outer.colorSchema.altRowColorOdd);
        }
      }
    }
    return false;
  }
}
