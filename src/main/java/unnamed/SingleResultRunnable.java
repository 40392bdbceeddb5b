/*
 * Runs on ActionLauncher's handler when the server returned exactly one item, and starts it with
 * default parameters.
 */
package unnamed;

final class SingleResultRunnable implements Runnable {
	private ActionItem item;
	private ActionLoader parent;

	SingleResultRunnable(ActionLoader loader, ActionItem actionItem) {
		this.parent = loader;
		this.item = actionItem;
	}

	public final void run() {
		ActionLauncher.startActionWithDefaults(parent.activity, item);
	}
}
