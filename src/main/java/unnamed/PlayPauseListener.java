/*
 * Play/pause button handler for MediaPlayerActivity. A click checks whether the player is playing
 * and flips the state. A playing player is paused and the button shows the play icon; otherwise
 * playback starts and the button shows the pause icon, so the icon names the action the next click
 * will take.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.MediaPlayerActivity;
import com.taltania.lingshi.client1602659.R;

public final class PlayPauseListener
    implements android.view.View.OnClickListener
{

    public PlayPauseListener(MediaPlayerActivity mediaplayeractivity)
    {
        activity = mediaplayeractivity;
    }

    public final void onClick(View view)
    {
        if(MediaPlayerActivity.getPlayer(activity).isPlaying())
        {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.video_play);
            MediaPlayerActivity.getPlayer(activity).pause();
        } else
        {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.video_pause);
            MediaPlayerActivity.getPlayer(activity).start();
        }
    }

    private MediaPlayerActivity activity;
}
