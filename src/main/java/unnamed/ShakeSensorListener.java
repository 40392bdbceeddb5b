/*
 * Keeps the last accepted reading and its time from one event to the next. Each event at least
 * INTERVAL ms after the previous accepted one is compared with that reading. The very first
 * reading only sets the starting point.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.taltania.lingshi.client1602659.CShakeActivity;

/**
 * Reads the accelerometer (registered by CShakeActivity while it is in front) and tells the shake
 * listener when the phone moves fast enough to count as a shake.
 */
public final class ShakeSensorListener implements SensorEventListener {
	/** Readings closer together than this (ms) are skipped. */
	private static final int INTERVAL = 70;
	/** Change of acceleration per 10 s (m/s²) that counts as a shake. */
	private static final int SPEED_THRESHOLD = 3000;
	private final CShakeActivity activity;
	private ShakeEventListener listener;
	private long lastTime = 0;
	private float lastX, lastY, lastZ;

	public ShakeSensorListener(CShakeActivity activity) {
		this.activity = activity;
	}

	public void setOnShakeListener(ShakeEventListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
			return;
		long now = System.currentTimeMillis();
		long interval = now - lastTime;
		// An early event returns before lastTime moves, so the next accepted reading is measured
		// over the full gap.
		if (interval < INTERVAL)
			return;
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// lastTime 0 means there is no reading yet, and deltas from the zero-initialised last
		// values would not be a real change.
		boolean first = lastTime == 0;
		float dx = x - lastX;
		float dy = y - lastY;
		float dz = z - lastZ;
		// The state is stored before the checks below, so every accepted reading becomes the new
		// baseline, even one that triggers no shake.
		lastTime = now;
		lastX = x;
		lastY = y;
		lastZ = z;
		if (first || listener == null || activity.isFinishing())
			return;
		// Example: deltas 3, 4 and 0 over 100 ms give sqrt(25) = 5, and 5 / 100 * 10000 = 500,
		// which is below 3000. A delta length of 21 over 70 ms gives 3000, which counts as a
		// shake.
		double speed = Math.sqrt(dx * dx + dy * dy + dz * dz) / interval * 10000;
		if (speed >= SPEED_THRESHOLD)
			listener.onShake();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// a shake is a large change; the sensor's accuracy does not change what counts as one
	}
}
