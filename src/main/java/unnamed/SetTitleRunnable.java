package unnamed;

import android.text.Html;

final class SetTitleRunnable implements Runnable {

	private LoadTask task;

	SetTitleRunnable(LoadTask loadTask) {
		this.task = loadTask;
	}

	@Override
	public final void run() {
		// The title is parsed as HTML before being shown.
		this.task.activity.setTitle(Html.fromHtml(this.task.activity.result.title));
	}
}
