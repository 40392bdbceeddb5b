package unnamed;

/**
 * Posted to the UI thread to show a failed comment or forward page.
 */
final class CommentApplyRunnable implements Runnable {
	private CommentLoadTask owner;
	private PageResult detail;

	CommentApplyRunnable(CommentLoadTask owner, PageResult detail) {
		this.owner = owner;
		this.detail = detail;
	}

	@Override
	public final void run() {
		owner.activity.showFailure(owner.activity, detail);
		// on the UI thread: the window's title may not change from the loader's thread
		owner.activity.setTitle(detail.message);
	}
}
