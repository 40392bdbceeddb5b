/*
 * Runs on the scheduler thread each second and posts a ProgressUpdater to the activity's handler,
 * so the views are updated on that handler's thread and not on the scheduler's.
 */
package unnamed;

import com.taltania.lingshi.client1602659.MediaPlayerActivity;

final class ProgressTimerTask
    implements Runnable
{
    public final void run()
    {
        MediaPlayerActivity.getHandler(listener.activity).post(new ProgressUpdater(this));
    }

    final MediaPreparedListener listener;

    ProgressTimerTask(MediaPreparedListener mediapreparedlistener)
    {
        listener = mediapreparedlistener;
    }
}
