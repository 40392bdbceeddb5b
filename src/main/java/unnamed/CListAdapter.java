/*
 * Adapts a list of ActionItem objects to label rows for CListActivity. The row at the activity's
 * selected index is highlighted, and an up or down arrow is shown according to item style. Rows
 * are recycled through a CatalogViewHolder stored in the view tag, and each row's text gets an
 * ItemClickListener bound to its item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.CListActivity;
import com.taltania.lingshi.client1602659.R;

import java.util.ArrayList;

public final class CListAdapter extends BaseAdapter {
	final CListActivity activity;
	Context context;
	private LayoutInflater inflater;
	/**
	 * The list passed in is stored as is; getView casts every element to ActionItem.
	 */
	private ArrayList items;

	public CListAdapter(CListActivity activity, Context context, ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids change whenever items shift.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CatalogViewHolder holder = null;
		ActionItem item = (ActionItem)getItem(position);
		// A null element returns convertView unchanged, which may itself be null.
		if (item == null) {
			return convertView;
		}

		View view = convertView;
		// A recycled view without a tag has no holder, so a fresh row is inflated rather than
		// cast.
		if (view == null || view.getTag() == null) {
			holder = new CatalogViewHolder(this);
			view = inflater.inflate(R.layout.labelitem, null);
			holder.text = (TextView)view.findViewById(R.id.text);
			holder.arrow = (ImageView)view.findViewById(R.id.arrow);
			view.setTag(holder);
		} else {
			holder = (CatalogViewHolder)view.getTag();
		}

		// Both branches set a color because a recycled row keeps the previous row's color.
		if (CListActivity.getSelectedIndex(activity) == position)
			holder.text.setTextColor(activity.getResources().getColor(R.color.CustomListColor3));
		else
			holder.text.setTextColor(activity.getResources().getColor(R.color.CustomListColor2));
		
		// Style 10 shows the up arrow and 11 the down arrow. Anything else clears the image, so a
		// recycled row drops its old arrow.
		if (item.style == 10)
			holder.arrow.setImageResource(R.drawable.arrow_label_up);
		else if (item.style == 11)
			holder.arrow.setImageResource(R.drawable.arrow_label_down);
		else
			holder.arrow.setImageDrawable(null);
		
		holder.text.setText(item.title);
		// A new listener on each bind ties the click to this position's item, not to whatever item
		// the recycled view showed before.
		holder.text.setOnClickListener(new ItemClickListener(this, item));
		return view;
	}
}
