/*
 * Filters a MapListAdapter's rows, each a string map, by a typed prefix. A row matches when any
 * space-separated word in one of its keyed columns starts with the prefix, ignoring case. Searches
 * always run over a snapshot of the unfiltered rows, and publishing swaps the result into the
 * adapter's items.
 */
package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ListFilter extends Filter {
	private MapListAdapter ad;
	ListFilter(MapListAdapter ad) {
		this.ad = ad;
	}

	protected final FilterResults performFiltering(CharSequence prefix) {
		FilterResults results = new FilterResults();
		// The full list is copied only on the first filter, so later prefixes search every row
		// rather than the previous result.
		if(ad.originalItems == null){
			ad.originalItems = new ArrayList(ad.items);
		}

		if(prefix == null || prefix.length() == 0){
			ArrayList list = ad.originalItems;
			results.values = list;
			results.count = list.size();
		}else{
			String prefixString = prefix.toString().toLowerCase();

			ArrayList values = ad.originalItems;
			int count = values.size();
			
			ArrayList<Map<String,String>> newValues = new ArrayList<Map<String,String>>(count);
			for(int i = 0; i < count; i ++){
				Map<String,String> value = (Map<String,String>)values.get(i);
				if(value != null){
					// Example: prefix "ca" matches a value "Blue Cat" through the word "Cat". The
					// labelled break adds the row once even when several columns match.
					columns:
					for(int j = 0,length=ad.columns.length; j < length; j ++){
						String[] words = value.get(ad.columnKeys[j]).split(" ");
						for(final String word : words){
							if(word.toLowerCase().startsWith(prefixString)){
								newValues.add(value);
								break columns;
							}
						}
					}
				}
			}
			
			results.values = newValues;
			results.count = newValues.size();
			
		}
		return results;
	}

	@SuppressWarnings("unchecked")
	protected final void publishResults(CharSequence constraint, FilterResults results) {
		ad.items = (List<Map<String,String>>)results.values;
		// An empty result invalidates the list instead of refreshing it.
		if(results.count > 0){
			ad.notifyDataSetChanged();
		}else{
			ad.notifyDataSetInvalidated();
		}
	}
}
