package unnamed;

/**
 * Posted to the UI thread to show a failed detail load.
 */
final class DetailApplyRunnable implements Runnable {
	private DetailLoadTask owner;
	private PageResult detail;

	DetailApplyRunnable(DetailLoadTask t, PageResult d) {
		owner = t;
		detail = d;
	}

	@Override
	public final void run() {
		owner.activity.showFailure(owner.activity, detail);
		// on the UI thread: the window's title may not change from the loader's thread
		owner.activity.setTitle(detail.message);
	}

}
