/*
 * Runnable that CatalogSpinnerListener posts to the activity's handler when a catalog fetch
 * throws; it shows the exception's message in a long toast.
 */
package unnamed;

import android.widget.Toast;

final class CatalogExceptionToastTask implements Runnable {
	private CatalogSpinnerListener owner;
	private Exception exception;
	
	CatalogExceptionToastTask(CatalogSpinnerListener owner, Exception exception) {
		this.owner = owner;
		this.exception = exception;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
	}
}
