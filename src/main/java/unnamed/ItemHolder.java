package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Ties a form field to its input view and position. items is not set by the constructor.
 */
public final class ItemHolder {
	public FormField field;
	public View view;
	public int position;
	public ArrayList<CatalogEntry> items;
	
	public ItemHolder(FormField field, View view, int position) {
		this.field = field;
		this.view = view;
		this.position = position;
	}
}
