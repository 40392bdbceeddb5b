package com.taltania.lingshi.client1602659.modulepage;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.R;

/**
 * Touch highlight for one row; position is fixed when the listener is built.
 */
class ModulePageLayout$WeiboWallAdapter$4
  implements View.OnTouchListener
{
  final ModulePageLayout$WeiboWallAdapter adapter;
  final int position;

  ModulePageLayout$WeiboWallAdapter$4(ModulePageLayout$WeiboWallAdapter paramWeiboWallAdapter, int paramInt)
  {
    this.adapter = paramWeiboWallAdapter;
    this.position = paramInt;
  }

  /**
   * Returning false lets the view's own touch handling go on, so click listeners still fire.
   */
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
        // Parity rule uses the stored position, so even and odd rows get their own colors.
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
