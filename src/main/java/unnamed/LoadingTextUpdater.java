/*
 * Runnable posted to the UI thread as StartupTask begins, switching the launch screen's text view
 * to the loading string.
 */
package unnamed;

import android.widget.TextView;

import com.taltania.lingshi.client1602659.R;

/**
 * 切换标题
 */
final class LoadingTextUpdater implements Runnable {
	private StartupTask owner;
	
	LoadingTextUpdater(StartupTask owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		((TextView) owner.activity.findViewById(R.id.launchtxt)).setText(R.string.loadingstring1);
	}
}
