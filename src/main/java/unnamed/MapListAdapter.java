/*
 * BaseAdapter over a list of Maps: getView reuses a recycled row or inflates layout, then fills
 * each target TextView from its key. items holds what the list shows. The package-private fields
 * let ListFilter, which receives this adapter, read and replace the rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Rows of text from maps: each row inflates layout and shows the value under columnKeys[j] in the
 * TextView columns[j]. ListFilter narrows the rows to those with a word starting with a prefix.
 */
public final class MapListAdapter extends BaseAdapter implements Filterable {
	/**
	 * The rows shown now; getCount, getItem and getView all read it, so replacing it changes the
	 * list after notifyDataSetChanged.
	 */
	List items;
	ArrayList originalItems;
	/**
	 * Paired by index with columns, so it must be at least as long as columns.
	 */
	final String[] columnKeys;
	final int[] columns;
	private final int layout;
	private final LayoutInflater inflater;

	public MapListAdapter(Context context, ArrayList items, int layout, String[] from, int[] to) {
		this.items = items;
		this.layout = layout;
		this.columnKeys = from;
		this.columns = to;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The position serves as the id, so ids do not stay stable when filtering changes the
		// rows.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : inflater.inflate(layout, parent, false);
		Map row = (Map) items.get(position);
		for (int j = 0; j < columns.length; j++) {
			Object value = row.get(columnKeys[j]);
			((TextView) view.findViewById(columns[j])).setText(value == null ? "" : value.toString());
		}
		return view;
	}

	public Filter getFilter() {
		// A new filter on each call, all of them working on this adapter's fields.
		return new ListFilter(this);
	}
}
