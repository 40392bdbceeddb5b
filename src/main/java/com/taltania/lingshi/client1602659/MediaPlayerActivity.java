/*
 * Shows a video from the Uri in the intent's "url" extra on a SurfaceView, with play/pause,
 * seeking and close handled by listener objects. Those listeners reach this activity's player,
 * scheduler and views through the static getters. onCreate sets the prepared listener and starts
 * asynchronous preparation, and the surface callbacks attach and detach the display as the surface
 * comes and goes. onDestroy tears down in a fixed order: the scheduler first, then the pending
 * handler messages, then the player.
 */
package com.taltania.lingshi.client1602659;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.FinishClickListener4;
import unnamed.MediaPreparedListener;
import unnamed.PlayPauseListener;
import unnamed.ProgressSeekListener;

/**
 * Plays the video of a "video:" link (extra "url"): a loading text until it is ready, then it
 * plays at once, with play/pause, "time / duration" and a seek bar updated every second.
 */
public class MediaPlayerActivity extends BaseActivity implements SurfaceHolder.Callback {
	/**
	 * Created with the activity and released only in onDestroy, so any call through getPlayer
	 * after that reaches a released player.
	 */
	private final MediaPlayer player = new MediaPlayer();
	/**
	 * One background thread for timed tasks; shutdownNow in onDestroy interrupts the running ones
	 * and drops the queued ones.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private ImageView playButton;
	private SeekBar seekBar;
	private TextView timeText;
	private View loadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		mainview.removeAllViews();
		View layout = View.inflate(this, R.layout.mediaplayer, null);
		mainview.addView(layout);
		titleText = (TextView) layout.findViewById(R.id.videotitle);
		loadingView = layout.findViewById(R.id.videoloading);
		timeText = (TextView) layout.findViewById(R.id.videotime);
		playButton = (ImageView) layout.findViewById(R.id.videoplay);
		seekBar = (SeekBar) layout.findViewById(R.id.videoseek);
		playButton.setOnClickListener(new PlayPauseListener(this));
		seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
		layout.findViewById(R.id.videoclose).setOnClickListener(new FinishClickListener4(this));
		((SurfaceView) layout.findViewById(R.id.videosurface)).getHolder().addCallback(this);

		Uri uri = getIntent().getParcelableExtra("url");
		// Set before prepareAsync so that the end of preparation cannot arrive while no listener
		// is in place.
		player.setOnPreparedListener(new MediaPreparedListener(this));
		try {
			player.setDataSource(this, uri);
			player.prepareAsync();
		} catch (Exception e) {
			Toast.makeText(this, getString(R.string.wrong) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		// Stopped before the handler is cleared, so no scheduled task can post a new update after
		// the clearing.
		scheduler.shutdownNow();
		// Updates already posted would read the released player
		handler.removeCallbacksAndMessages(null);
		player.release();
		super.onDestroy();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		player.setDisplay(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Set again on every change so the player keeps drawing to the current holder.
		player.setDisplay(holder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Detached so the player holds no display whose surface is gone.
		player.setDisplay(null);
	}

	/** Milliseconds as "m:ss", e.g. 75000 gives "1:15". */
	public static String formatTime(int millis) {
		// Integer division drops the milliseconds: 75999 gives 75 seconds, "1:15". Minutes are not
		// wrapped into hours, so 3600000 gives "60:00".
		int seconds = millis / 1000;
		return (seconds / 60) + ":" + String.format("%02d", seconds % 60);
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity) {
		return activity.seekBar;
	}

	public static TextView getTimeText(MediaPlayerActivity activity) {
		return activity.timeText;
	}

	public static TextView getTitleText(MediaPlayerActivity activity) {
		return activity.titleText;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}
}
