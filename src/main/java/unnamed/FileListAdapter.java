/*
 * Feeds a list of path strings to a list view, inflating each row from the listitem layout with
 * alternating stripe colors. Position 0 is drawn as the "previous" entry with a back icon. Later
 * rows show the file name with a folder icon, or a file icon plus modified time and size. Each
 * bound row gets a FileItemTouchListener for press color and a FileItemClickListener that
 * navigates or offers to open the file.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.FileListActivity;
import com.taltania.lingshi.client1602659.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList items;
	/**
	 * This field is package-visible so the row listeners can reach the activity.
	 */
	final FileListActivity activity;
	private int itemLayout;

	public FileListAdapter(FileListActivity activity, Context context,
			ArrayList paths) {
		this.activity = activity;
		items = paths;
		itemLayout = R.layout.listitem;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(final int position, View view,
			ViewGroup parent) {
		View convertView;
		// Reuses the recycled row when one is offered; otherwise it inflates a new row without
		// attaching it to the parent.
		if (view == null) {
			convertView = inflater.inflate(this.itemLayout, parent,
					false);
		} else {
			convertView = view;
		}

		String str = (String) items.get(position);
		// A null entry returns the view as it is, with no colors, text or listeners set.
		if (str != null) {
			if (position % 2 == 1) {
				convertView.setBackgroundColor(convertView.getResources()
						.getColor(R.color.listcolor1));
			} else {
				convertView.setBackgroundColor(convertView.getResources()
						.getColor(R.color.listcolor2));
			}

			// Listeners are replaced on each bind, so a recycled row always carries its current
			// position.
			convertView
					.setOnTouchListener(new FileItemTouchListener(this, position));
			TextView titleTextView = (TextView) convertView
					.findViewById(R.id.title);
			titleTextView.setVisibility(View.VISIBLE);
			if (position > 0) {
				// The File is built from the activity's paths list at the same position, not from
				// items.
				File file = new File(
						(String) FileListActivity.getPaths(activity).get(
								position));
				if (file.isDirectory()) {
					((ImageView) convertView.findViewById(R.id.listicon))
							.setImageDrawable(convertView.getResources()
									.getDrawable(R.drawable.icon_dir));
					// The summary is hidden explicitly because a recycled file row may still have
					// it visible.
					convertView.findViewById(R.id.summary).setVisibility(
							View.GONE);
				} else {
					((ImageView) convertView.findViewById(R.id.listicon))
							.setImageDrawable(convertView.getResources()
									.getDrawable(R.drawable.icon_file));
					TextView summaryTextView = (TextView) convertView
							.findViewById(R.id.summary);
					Date date = new Date(file.lastModified());
					Calendar gc = Calendar.getInstance(); 
					gc.setTime(date); //把修改时间赋给日历 
					// Calendar months start at 0, hence the +1. The text is year, then two-digit
					// month and day, then two-digit hour and minute.
					String modifiedText = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", gc.get(Calendar.YEAR),gc.get(Calendar.MONTH) + 1,gc.get(Calendar.DAY_OF_MONTH),gc.get(Calendar.HOUR_OF_DAY),gc.get(Calendar.MINUTE));
					
					final long l = file.length();
					// Sizes under 1024 show in bytes with the 字节 suffix, sizes under 1024*1024 in
					// whole KB, and anything larger in whole MB, all rounded down. For example,
					// 1536 gives "1KB" and 3145728 gives "3MB".
					modifiedText = modifiedText + "    " + ((l < 1024) ? String.format("%d字节", l) : ((l >= 1024 && l < 1024*1024) ? String.format("%dKB", l / 1024) : ((l >= 1024*1024) ? String.format("%dMB", l / 1024 / 1024) : "")));
					summaryTextView.setText(modifiedText);
					
					summaryTextView.setVisibility(View.VISIBLE);
				}
				titleTextView.setText(file.getName());
			} else {
				((ImageView) convertView.findViewById(R.id.listicon))
						.setImageDrawable(convertView.getResources()
								.getDrawable(R.drawable.icon_dirback));
				// Row 0 always shows the prev string and the back icon, whatever path it holds.
				titleTextView.setText(R.string.prev);
				convertView.findViewById(R.id.summary).setVisibility(View.GONE);
			}
			titleTextView.setMinLines(2);
			// The row's action items are hidden for every bound row.
			convertView.findViewById(R.id.actionitems).setVisibility(View.GONE);
			convertView
					.setOnClickListener(new FileItemClickListener(this, position));
		}
		return convertView;
	}
}
