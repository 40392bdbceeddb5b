/*
 * Starts playback once the MediaPlayer has prepared its source. It swaps the loading view for the
 * time display, sets the title text, starts the player, and schedules a ProgressTimerTask on the
 * activity's scheduler. That task first runs after 1000 ms and then every 1000 ms.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.taltania.lingshi.client1602659.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener
    implements android.media.MediaPlayer.OnPreparedListener
{

    public MediaPreparedListener(MediaPlayerActivity mediaplayeractivity)
    {
        activity = mediaplayeractivity;
    }

    public final void onPrepared(MediaPlayer mediaplayer)
    {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleText(activity).setText("film");
        mediaplayer.start();
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Package-visible so ProgressTimerTask and ProgressUpdater can reach the activity through this
     * listener.
     */
    final MediaPlayerActivity activity;
}
