/*
 * Click handler that closes the full-list menu and opens ImageViewerActivity for the clicked
 * entry. It passes the entry's sourceId under the SourceID extra so the viewer can find that
 * source.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taltania.lingshi.client1602659.CListFullActivity;
import com.taltania.lingshi.client1602659.ImageViewerActivity;

final class ImageViewerClickListener implements View.OnClickListener {
	private CListFullAdapter owner;
	private ListEntry entry;
	
	ImageViewerClickListener(CListFullAdapter owner, ListEntry entry) {
		this.owner = owner;
		this.entry = entry;
	}

	public final void onClick(View v) {
		CListFullActivity.dismissMenu(owner.activity);
		Intent intent = new Intent(owner.activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", entry.sourceId);
		owner.activity.startActivity(intent);
	}
}
