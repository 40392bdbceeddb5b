/*
 * Dial button on the map card screen. It builds a tel: URI from the card's phone and opens the
 * system dialer with that number, without placing the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.taltania.lingshi.client1602659.MapCardActivity;

final class CallClickListener implements View.OnClickListener {
	private MapCardRunnable host;

	CallClickListener(MapCardRunnable host) {
        this.host = host;
	}

	public final void onClick(View view) {
		// 拨号的Uri
		Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(this.host.activity).phone);
		// 调系统，使用默认软件进行拨号
		host.activity.startActivity(new Intent(Intent.ACTION_DIAL, uri));
	}
}
