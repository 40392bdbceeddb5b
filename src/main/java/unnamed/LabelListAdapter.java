/*
 * Lists action items as text labels with an optional arrow. The label at the activity's selected
 * index is highlighted, and tapping a label switches the grid to its action. Rows are inflated
 * once and reused through a holder stored as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.CListGridActivity;
import com.taltania.lingshi.client1602659.R;

import java.util.ArrayList;

public final class LabelListAdapter extends BaseAdapter {
	final CListGridActivity activity;
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;

	public LabelListAdapter(CListGridActivity activity, Context context,
			ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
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
		View view = convertView;
		ActionItem item = (ActionItem) this.items.get(position);

		// A null item returns the recycled view unchanged, which is null when nothing was
		// recycled.
		if(item == null)
			return view;
		
		LabelViewHolder2 holder = null;
		// A recycled view without a holder tag is treated like a new row and inflated again.
		if ((convertView == null) || (convertView.getTag() == null)) {
			holder = new LabelViewHolder2(this);
			view = this.inflater.inflate(R.layout.labelitem, null);

			holder.label = ((TextView) view
					.findViewById(R.id.text));
			holder.arrow = ((ImageView) view
					.findViewById(R.id.arrow));
			view.setTag(holder);
		} else {
			holder = (LabelViewHolder2) view.getTag();
		}
		
		// Both branches set the colour, so a reused row never keeps the highlight from the
		// position it showed before.
		if (CListGridActivity.selectedIndex(this.activity) == position) {
			holder.label.setTextColor(this.activity.getResources().getColor(
					R.color.CustomListColor3));
		} else {
			holder.label.setTextColor(this.activity.getResources().getColor(
					R.color.CustomListColor2));
		}		
		
		// Only styles 10 and 11 set an arrow image; other types keep whatever image a recycled row
		// last had.
		if (item.style == 10) {
			holder.arrow.setImageResource(R.drawable.arrow_label_up);
		} else if (item.style == 11) {
			holder.arrow.setImageResource(R.drawable.arrow_label_down);
		}
		
		holder.label.setText(item.title);
		// A new listener on each bind ties the label to the item now at this position.
		holder.label.setOnClickListener(new LabelClickListener3(this, item));
		
		return view;
	}
}
