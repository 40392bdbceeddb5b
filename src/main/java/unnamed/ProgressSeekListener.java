/*
 * Seek bar handler that turns user drags into seeks of MediaPlayerActivity's player. Start and
 * stop of tracking do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import com.taltania.lingshi.client1602659.MediaPlayerActivity;

public final class ProgressSeekListener
    implements android.widget.SeekBar.OnSeekBarChangeListener
{

    public ProgressSeekListener(MediaPlayerActivity mediaplayeractivity)
    {
        activity = mediaplayeractivity;
    }

    public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser)
    {
        // Code calls to setProgress from ProgressUpdater are not fromUser and skip the seek.
        if(fromUser)
        {
            double d = progress;
            double d1 = seekbar.getMax();
            // Maps bar progress to a time in ms. Example: progress 50 of max 100 on a 200000 ms
            // clip gives 0.5 * 200000 = 100000, so the player seeks to 100000 ms.
            double d2 = d / d1;
            d = MediaPlayerActivity.getPlayer(activity).getDuration();
            d2 *= d;
            int j = (int)d2;
            MediaPlayerActivity.getPlayer(activity).seekTo(j);
            seekbar.setProgress(progress);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    public final void onStopTrackingTouch(SeekBar seekbar)
    {
    }

    private MediaPlayerActivity activity;
}
