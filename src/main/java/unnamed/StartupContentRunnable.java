/*
 * When run, it calls showContent on the owner's activity; being posted puts that view work on the
 * main thread.
 */
package unnamed;

import com.taltania.lingshi.client1602659.main;

/**
 * Posted when the startup task has the channel grid's data: shows the home screen.
 */
final class StartupContentRunnable implements Runnable {
	private StartupTask owner;

	StartupContentRunnable(StartupTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.activity.showContent();
	}
}
