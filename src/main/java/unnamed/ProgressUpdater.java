/*
 * Refreshes the time text and seek bar from the player's position while it is playing. When the
 * player is not playing, nothing changes.
 */
package unnamed;

import com.taltania.lingshi.client1602659.MediaPlayerActivity;

final class ProgressUpdater
    implements Runnable
{
    public final void run()
    {
        MediaPlayerActivity mediaplayeractivity = task.listener.activity;
        if(MediaPlayerActivity.getPlayer(mediaplayeractivity).isPlaying())
        {
            float position = MediaPlayerActivity.getPlayer(mediaplayeractivity).getCurrentPosition();
            int duration = MediaPlayerActivity.getPlayer(mediaplayeractivity).getDuration();
            MediaPlayerActivity.getTimeText(mediaplayeractivity).setText(MediaPlayerActivity.formatTime((int)position) + " / " + MediaPlayerActivity.formatTime(duration));
            // Progress is position over duration, scaled to the bar's max. Example: 30000 ms of
            // 120000 ms with max 100 gives 0.25 * 100 = 25. position is a float, so this is not
            // integer division.
            MediaPlayerActivity.getSeekBar(mediaplayeractivity).setProgress((int)(position / duration * MediaPlayerActivity.getSeekBar(mediaplayeractivity).getMax()));
        }
    }

    private ProgressTimerTask task;

    ProgressUpdater(ProgressTimerTask progresstimertask)
    {
        task = progresstimertask;
    }
}
