/*
 * Called by ShakeSensorListener for each detected shake. It reads and writes CShakeActivity's
 * state only through that class's static accessors.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CShakeActivity;

/**
 * One shake: plays the sound, shakes the table (or the weibo table), hides the last card and asks
 * the server for the next entry. Shakes while a request is under way are ignored.
 */
public final class ShakeEventListener {
	private final CShakeActivity activity;

	public ShakeEventListener(CShakeActivity activity) {
		this.activity = activity;
	}

	public void onShake() {
		if (CShakeActivity.isShaking(activity))
			return;
		CShakeActivity.setShaking(activity, true);
		CShakeActivity.getSoundPlayer(activity).play(1);
		// Shake type 11 picks the shake table; any other type animates the weibo table.
		View table = CShakeActivity.getShakeType(activity) == 11 ? CShakeActivity.getShakeTable(activity)
				: CShakeActivity.getWeiboTable(activity);
		table.startAnimation(CShakeActivity.getMoveAnimation(activity));
		CShakeActivity.getResultLayout(activity).setVisibility(View.GONE);
		// The page index goes up by one for each shake. It is set before the thread starts, so
		// that thread sees the new value.
		CShakeActivity.setPageIndex(activity, CShakeActivity.getPageIndex(activity) + 1);
		new Thread(new ShakeRequestRunnable(activity)).start();
	}
}
