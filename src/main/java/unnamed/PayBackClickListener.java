/*
 * Keeps the pay list activity it was given and finishes it on any click. Nothing is sent to the
 * server and no activity result is set.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.PaylistActivity;

/**
 * Back button of the pay list: closes it unpaid.
 */
public final class PayBackClickListener implements View.OnClickListener {
	private PaylistActivity activity;

	public PayBackClickListener(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
