/*
 * Runnable posted by StartupTask when push data names one item; it launches that item on the UI
 * thread through ActionLauncher.
 */
package unnamed;

final class ShowContentTask implements Runnable {
	private StartupTask owner;
	private ActionItem item;
	
	ShowContentTask(StartupTask owner, ActionItem item) {
		this.owner = owner;
		this.item = item;
	}
	
	@Override
	public final void run() {
		ActionLauncher.startActionWithDefaults(owner.activity, item);
	}
}
