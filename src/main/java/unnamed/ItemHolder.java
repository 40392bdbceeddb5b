package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Ties a list row view to its adapter and position. items is not set by the constructor.
 */
public final class ItemHolder {
	public ListAdapter adapter;
	public View view;
	public int position;
	public ArrayList<CatalogEntry> items;
	
	public ItemHolder(ListAdapter adapter, View view, int position) {
		this.adapter = adapter;
		this.view = view;
		this.position = position;
	}
}
