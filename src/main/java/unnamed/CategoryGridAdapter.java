/*
 * Feeds category entries into the grid as square image cells, each of which opens its category
 * when tapped. The item list is the activity's own category list, the same one the refresh task
 * adds to, so a notifyDataSetChanged after an append is enough to show the new entries.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.taltania.lingshi.client1602659.CListGridActivity;
import com.taltania.lingshi.client1602659.component.MyGridImageView;

import java.util.ArrayList;

public final class CategoryGridAdapter extends BaseAdapter {
	final CListGridActivity activity;
	ArrayList items;
	private Context context;

	CategoryGridAdapter(CListGridActivity activity, Context context) {
		this.activity = activity;
		this.items = CListGridActivity.baseEntries(activity);
		this.context = context;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		MyGridImageView imageView = null;

		if (convertView == null) {
			BaseEntry ed2 = (BaseEntry)this.items.get(position);
			// A null entry with no recycled view yields no view at all.
			if (ed2 == null) {
				return null;
			}
			
			imageView = new MyGridImageView(this.context, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					this.activity.imageSize, this.activity.imageSize));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (MyGridImageView) convertView;
		}
		
		// This runs for new and recycled views alike, so a recycled cell gets the current entry's
		// image and a click listener bound to that entry instead of the previous one.
		BaseEntry ed = (BaseEntry)this.items.get(position);
		this.activity.imageDownload.loadImage(context,
				AppUtil.getImageUrl(context, ed.imageUrl, this.activity.imageSize), imageView,
				this.activity.graybmp, 0, 0, null, 0);
		
		imageView.setClickable(true);
		imageView.setOnClickListener(new CategoryClickListener(this, ed));
		
		return imageView;
	}
}
