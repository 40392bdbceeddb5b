package unnamed;

final class MultiResultRunnable implements Runnable {
	private ActionResult result;
	private ActionLoader parent;

	MultiResultRunnable(ActionLoader bs, ActionResult ar) {
		this.parent = bs;
		this.result = ar;
	}

	/**
	 * Runs on the main thread via the handler, since it shows a dialog.
	 */
	public final void run() {
		ActionLauncher.showActionChooser(parent.activity, result.items);
	}
}
