/*
 * Runnable posted when the catalog server reports failure; it shows the server's message in a long
 * toast with the listener's activity as context.
 */
package unnamed;

import android.widget.Toast;

final class CatalogToastTask implements Runnable {
	private CatalogSpinnerListener owner;
	private String message;
	
	CatalogToastTask(CatalogSpinnerListener owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.activity, message, Toast.LENGTH_LONG).show();
	}
}
