/*
 * Feeds the activity's list entries into the grid as square image cells that launch an entry's
 * action when tapped. Like the category adapter, it shares the activity's list. Unlike it, it
 * requests images limited in both width and height and leaves the scale type unset.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.taltania.lingshi.client1602659.CListGridActivity;
import com.taltania.lingshi.client1602659.component.MyGridImageView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
	final CListGridActivity activity;
	ArrayList items;
	private Context context;

	GridImageAdapter(CListGridActivity activity, Context context) {
		this.activity = activity;
		this.items = CListGridActivity.listEntries(activity);
		this.context = context;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		MyGridImageView imageView = null;
		ListEntry entry = (ListEntry) this.items.get(position);
		if (convertView == null) {
			// A null entry with no recycled view yields no view.
			if (entry == null) {
				return null;
			}

			imageView = new MyGridImageView(this.context, true);			
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					this.activity.imageSize, this.activity.imageSize));			
			imageView.setAdjustViewBounds(false);
		} else {
			imageView = (MyGridImageView) convertView;
		}
		
		// The image and click listener are rebound on every call, so recycled cells show and act
		// on the entry now at this position.
		activity.imageDownload.loadImage(context, AppUtil.getLimitedImageUrl(context, entry.imageUrl, 
				this.activity.imageSize, this.activity.imageSize),
				imageView, this.activity.graybmp, 0, 0, null, 0);
		
		imageView.setClickable(true);		
		imageView.setOnClickListener(new GridItemClickListener(this, entry));
		
		return imageView;
	}
}
