package unnamed;

import com.taltania.lingshi.client1602659.R;

/**
 * Resets the activity title to the app name. It is posted before the list refresh.
 */
final class SetTitleRunnable implements Runnable {

    private LoadGalleryTask task;

    SetTitleRunnable(LoadGalleryTask task) {
        this.task = task;
    }

    public final void run() {
        this.task.activity.setTitle(this.task.activity
                .getString(R.string.app_name));
    }
}
