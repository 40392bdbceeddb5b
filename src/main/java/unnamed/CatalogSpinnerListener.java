package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.taltania.lingshi.client1602659.ActionActivity;
import com.taltania.lingshi.client1602659.R;

import java.util.ArrayList;

/** 目录 */
public final class CatalogSpinnerListener implements AdapterView.OnItemSelectedListener, Runnable {
	final ActionActivity activity;
	private ItemHolder parentSpinner;
	private ItemHolder childSpinner;
	private int position;
	
	public CatalogSpinnerListener(ActionActivity activity, ItemHolder parent, ItemHolder child) {
		this.activity = activity;
		this.parentSpinner = parent;
		this.childSpinner = child;
	}
	
	/**
	 * Selecting a child entry reloads the parent list from the server for that catalog value, on a
	 * thread of its own; the new entries reach the spinner through activity.handler.
	 */
	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		this.position = position;
		new Thread(this).start();
	}

	/** One fetch at a time, each for the latest choice, so the last answer shown is the last choice's. */
	@Override
	public final synchronized void run() {
		try {
			ActionActivity act = activity;
			
			int zid = act.actionParams.zoneId;
			int actionId = act.actionParams.actionId;
			String catalogId = this.parentSpinner.field.catalogId;
			// The value comes from the child holder at the chosen position; the catalog id comes
			// from the parent holder's field.
			String catalogValue = this.childSpinner.items.get(position).value;
			String sourceId = act.actionParams.sourceId;
			String extraQuery = act.actionParams.extraParams;

			ActionItem item = act.actionParams;
			String url = AppConfig.getServerUrl(act, item.serverHost)
			      + "/action/Catalog." + AppConfig.pageExtension + "?ActionID=" + actionId + "&ZID=" + zid + "&CataLogID=" + catalogId
				  + AppConfig.getQuerySuffix(act);
			// Null optional parts are left out of the query. extraQuery is appended unchanged, so
			// it has to start with "&".
			if (sourceId != null) {
				url += "&SourceID=" + sourceId;
			}
			if (catalogValue != null) {
				url += "&CataValue=" + catalogValue;
			}
			if (extraQuery != null) {
				url += extraQuery;
			}
			
            int cacheSeconds = item.cacheSeconds;
			// The caching flag is true only when cacheSeconds is zero or more.
			CatalogResult catalogResult = new CatalogResult(NetworkHelper.fetchJsonCached(act, url, cacheSeconds, cacheSeconds >= 0, false));
			// On a server failure its message is toasted and the parent keeps its old entries.
			if (!catalogResult.base.success) {
				String msg = catalogResult.base.message;
				activity.handler.post(new CatalogToastTask(this, msg));
			} else if (this.parentSpinner.view instanceof Spinner) {
				Spinner parentSpinner = (Spinner) this.parentSpinner.view;
				int count = catalogResult.items.size();
	        	
	        	// The holder list is cleared and refilled in place, so entry i matches label i in
	        	// the adapter.
	        	ArrayList<CatalogEntry> catalogItems = this.parentSpinner.items;
	        	catalogItems.clear(); //清空
	        	
	        	ArrayList<String> s_catalogItems = new ArrayList<String>();
				
				for (int i = 0; i < count; i++) { 
					catalogItems.add(catalogResult.items.get(i));
					
					String string_catalogItem = catalogResult.items.get(i).name; 
					s_catalogItems.add(string_catalogItem); 
				} 
				
				String[] strings_catalogItem = s_catalogItems.toArray(new String[0]);
				
				ArrayAdapter<String> arrayadapter = new ArrayAdapter<String>(activity, R.layout.simplespinner, strings_catalogItem); 
				arrayadapter.setDropDownViewResource(R.layout.simplespinner);				
				activity.handler.post(() -> parentSpinner.setAdapter(arrayadapter));
			}
		} catch (Exception e) {
			// Any failure, including network errors, becomes a toast instead of crashing the
			// listener.
			activity.handler.post(new CatalogExceptionToastTask(this, e));
		}
	}

	@Override
	public final void onNothingSelected(AdapterView view) {}
}
