/*
 * Handles a pick in the text-size dialog opened by ContentTextSizeMenuListener. It maps the chosen
 * row to a platform TextAppearance style id, saves it under txtSize in htmlshow, reloads the
 * WebView HTML, and then tells the activity that the size changed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.taltania.lingshi.client1602659.ContentShowActivity;

final class ContentTextSizeChoiceListener implements DialogInterface.OnClickListener {
	private ContentTextSizeMenuListener owner;

	ContentTextSizeChoiceListener(ContentTextSizeMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Row 0 gives Small and row 1 gives Medium. Any other row, here row 2 (big), keeps the
		// Large default.
		int textsize = android.R.style.TextAppearance_Large;
		switch (which) {
		case 0:
			textsize = android.R.style.TextAppearance_Small;
			break;
		case 1:
			textsize = android.R.style.TextAppearance_Medium;
			break;
		}
		SharedPreferences.Editor editor = owner.activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE)
				.edit();
		editor.putInt("txtSize", textsize);
		editor.commit();
		// The reload runs directly in this click callback, not on a new thread, and only after the
		// preference is committed. onTextSizeChanged is called only after loadDataWithBaseURL
		// returns.
		owner.activity.webView.getSettings().setBlockNetworkImage(true);
		owner.activity.webView.loadDataWithBaseURL("",
				ContentShowActivity.getHtmlContent(owner.activity), "text/html", "utf-8", "");
		owner.activity.onTextSizeChanged();
	}
}
