/*
 * Sets the activity title on the UI thread. For a LoadTask it uses the loaded result's title
 * parsed as HTML; for a LoadGalleryTask it uses the app name string. Only one of task and
 * galleryTask is set.
 */
package unnamed;

import android.text.Html;

import com.taltania.lingshi.client1602659.CListFullActivity;
import com.taltania.lingshi.client1602659.R;

final class SetTitleRunnable implements Runnable {

	private LoadTask<CListFullActivity> task;
    private LoadGalleryTask galleryTask;

	SetTitleRunnable(LoadTask loadTask) {
		this.task = loadTask;
	}

    SetTitleRunnable(LoadGalleryTask task) {
        this.galleryTask = task;
    }

	@Override
	public final void run() {
		if (this.task != null) {
			this.task.activity.setTitle(Html.fromHtml(this.task.activity.result.title));
		} else {
	        this.galleryTask.activity.setTitle(this.galleryTask.activity
	                .getString(R.string.app_name));
		}
	}
}
