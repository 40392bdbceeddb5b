/*
 * Sets the launch text view of the owning StartupTask's activity to the title. It touches views,
 * so it must run on the main thread.
 */
package unnamed;

import android.widget.TextView;

import com.taltania.lingshi.client1602659.R;

/**
 * Shows a channel's title in the loading text while its icon downloads.
 */
final class ShowItemTitleRunnable implements Runnable {
	private StartupTask owner;
	private String title;

	ShowItemTitleRunnable(StartupTask owner, String title) {
		this.owner = owner;
		this.title = title;
	}

	@Override
	public final void run() {
		((TextView) owner.activity.findViewById(R.id.launchtxt)).setText(title);
	}
}
