/*
 * Returns the user to the main activity when a menu bar button is clicked, using the context of
 * the MenuBarAdapter that created this listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taltania.lingshi.client1602659.main;

final class BackHomeClickListener
    implements 
    android.view.View.OnClickListener {
  private MenuBarAdapter adapter;
  
  BackHomeClickListener(MenuBarAdapter adapter) {
    this.adapter = adapter;
  }

  public final void onClick(View view) {
    Intent intent = new Intent(this.adapter.context, main.class);
    // CLEAR_TOP with SINGLE_TOP closes the activities above an existing main instance and reuses
    // it instead of starting a second copy.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.context.startActivity(intent);
  }
}
