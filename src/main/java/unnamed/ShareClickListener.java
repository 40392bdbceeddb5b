/*
 * Shares the app's mobile page address through ActionLauncher.shareText, with the app name as the
 * source text. The address is a fixed prefix, then the SCID resource, then a page suffix.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.R;

final class ShareClickListener implements
	android.view.View.OnClickListener {

	private OptionAdapter host;

	ShareClickListener(OptionAdapter adapter) {
        host = adapter;
	}

	public final void onClick(View view) {
		// 分享当前应用的网址
	      String url = "http://app.builder.example/m/s" + host.activity.getString(R.string.SCID) + ".aspx";
	      String source = host.activity.getString(R.string.app_name);
	      ActionLauncher.shareText(host.activity, source, url);
	}
	
}
