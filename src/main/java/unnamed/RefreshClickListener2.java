/*
 * Reloads the list when the menu bar's refresh button is clicked, passing the adapter's activity
 * and context to CListFullActivity.refreshList.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListFullActivity;

final class RefreshClickListener2
    implements 
    android.view.View.OnClickListener {
  private MenuBarAdapter adapter;
  
  RefreshClickListener2(MenuBarAdapter menuBarAdapter) {
    this.adapter = menuBarAdapter;
  }

  public final void onClick(View view) {
    CListFullActivity.refreshList(this.adapter.activity, this.adapter.context);
  }
}
