/*
 * All four public fields must be set before play or release is called. play reads the sound id
 * from soundMap and the volume from audioManager.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Plays the shake screen's sounds at the media volume. ShakeLayout fills the fields and loads the
 * shake sound under key 1.
 */
public final class ShakeSoundPlayer {
	public Context context;
	public SoundPool soundPool;
	public HashMap<Integer, Integer> soundMap;
	public AudioManager audioManager;

	/** Plays the sound loaded under key once; a key with no sound plays nothing. */
	public void play(int key) {
		Integer sound = soundMap.get(Integer.valueOf(key));
		if (sound == null)
			return;
		// Example: media volume 6 of a maximum 15 plays at 0.4 on both channels. The cast to float
		// comes first, so this is not integer division.
		float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		soundPool.play(sound.intValue(), volume, volume, 1, 0, 1f);
	}

	public void release() {
		soundPool.release();
	}
}
