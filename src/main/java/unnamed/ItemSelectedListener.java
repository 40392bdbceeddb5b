/*
 * Highlights the selected grid item and restores the previous item's background. It remembers the
 * last selected view and the color to give back to it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.taltania.lingshi.client1602659.CListGridActivity;
import com.taltania.lingshi.client1602659.R;

final class ItemSelectedListener
    implements 
    android.widget.AdapterView.OnItemSelectedListener {
  private CListGridLayout list;
  private int selectedColor;
  private View selectedView;
  
  ItemSelectedListener(CListGridLayout gridLayout, CListGridActivity gridActivity) {
    this.list = gridLayout;
    this.selectedColor = 0;
    this.selectedView = null;
  }

  public final void onItemSelected(AdapterView parent, View view, int position, long id) {
    try {
      if (this.selectedView != null) {
        this.selectedView.setBackgroundColor(this.selectedColor);
      }
      // The restore color is always listcolor1. On the first selection there is no previous view,
      // so nothing is restored.
      this.selectedColor = this.list.getResources().getColor(R.color.listcolor1);
      this.selectedView = view;
      this.selectedView.setBackgroundColor(
          this.selectedView.getResources().getColor(R.color.listcolor_press));
    } catch (Exception e) {;}
  }

  public final void onNothingSelected(AdapterView adapterview) {
    // The last view gets its restore color back, but it stays remembered. A later selection
    // restores it again.
    if (this.selectedView != null) {
      this.selectedView.setBackgroundColor(this.selectedColor);
    }
  }
}
