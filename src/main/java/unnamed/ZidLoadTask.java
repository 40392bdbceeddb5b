/*
 * Loads an entry's items off the UI thread while a cancelable spinner shows, then opens the
 * result. Several items go to a ContentActivityGroup screen, and a single item is launched
 * directly. The first parameter is the id and the second a boolean flag, both read through
 * toString(). Any exception during loading yields null, which only dismisses the spinner.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.R;

public final class ZidLoadTask extends AsyncTask
{
	/**
	 * Runs on a background thread, so it must not touch views.
	 */
	protected final Object doInBackground(Object[] params) {
		return loadItems(params);
	}
	
	/**
	 * Runs on the UI thread, so it can dismiss the dialog and start activities.
	 */
	protected final void onPostExecute(Object result) {
		
		ChannelInfo zidinfo = (ChannelInfo) result;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (zidinfo == null) {
			return;
		}

		if (zidinfo.items != null) {
			if (zidinfo.items.size() > 0) {
				if (zidinfo.items.size() > 1) {
					Intent intent = new Intent(context, ContentActivityGroup.class);
					// Only the items are copied into a fresh ChannelInfo for the intent; other
					// fields of the loaded entry are not passed on.
					ChannelInfo info = new ChannelInfo();
					info.items = zidinfo.items;
					intent.putExtra("zidinfo", info);
					context.startActivity(intent);

				} else if (zidinfo.items.size() == 1) {
					if (zidinfo.items != null) {
						ActionLauncher.launchAction(context, (ActionItem) zidinfo.items.get(0));
					}
				}
			}
		}
	}

	private ProgressDialog progressDialog = null;
	private Context context = null;
	
	/**
	 * The spinner is shown right away in the constructor, so the task must be created on the UI
	 * thread with an activity context.
	 */
	public ZidLoadTask(Context context) {
		this.context = context;

		progressDialog = new ProgressDialog(this.context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.context.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	private ChannelInfo loadItems(Object... params) {
		ChannelInfo zidinfo = null;
		try {
			// params[0] may be the string "12" or the Integer 12; both parse to 12. A non-numeric
			// value throws and ends as null.
			zidinfo = AppUtil.loadZidItems(this.context, Integer.parseInt(params[0].toString()),
					Boolean.parseBoolean(params[1].toString()), false);
			
		} catch (Exception e) {
			
		}
		return zidinfo;
	}
}
