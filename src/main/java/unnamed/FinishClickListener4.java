/*
 * Click handler that finishes the MediaPlayerActivity it was given, which closes the player
 * screen.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.MediaPlayerActivity;

public final class FinishClickListener4
    implements android.view.View.OnClickListener
{

    public FinishClickListener4(MediaPlayerActivity mediaplayeractivity)
    {
        activity = mediaplayeractivity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }

    private MediaPlayerActivity activity;
}
