package unnamed;

import com.taltania.lingshi.client1602659.MediaPlayerActivity;

/**
 * Runs on the scheduler thread. It hands the update to the activity's handler because views are
 * changed there.
 */
final class ProgressTimerTask
    implements Runnable
{
    public final void run()
    {
        ProgressUpdater progressupdater = new ProgressUpdater(ProgressTimerTask.this);
        MediaPlayerActivity.getHandler(activity.activity).post(progressupdater);
    }

    final MediaPreparedListener activity;

    ProgressTimerTask(MediaPreparedListener mediapreparedlistener)
    {
        activity = mediapreparedlistener;
    }
}
