/*
 * Returns to the main activity. FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
 * main instance, and FLAG_ACTIVITY_SINGLE_TOP reuses that instance instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taltania.lingshi.client1602659.main;

/**
 * 返回主页
 *
 */
final class HomeClickListener implements View.OnClickListener {

	/**
	 * The adapter supplies the context used to build and start the intent.
	 */
	private MenuAdapter adapter;

	HomeClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(intent);
	}
}
