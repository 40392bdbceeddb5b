/*
 * Runs on ActionLauncher's handler when the server returned several items, and shows them as a
 * chooser.
 */
package unnamed;

final class MultiResultRunnable implements Runnable {
	private ActionResult result;
	private ActionLoader parent;

	MultiResultRunnable(ActionLoader parent, ActionResult result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		ActionLauncher.showActionChooser(parent.activity, result.items);
	}
}
