package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.R;

public final class ZidLoadTask extends AsyncTask
{
	protected final Object doInBackground(Object[] params) {
		ZidInfo zidinfo = loadItems(params);
		return zidinfo;
	}
	
	protected final void onPostExecute(Object result) {
		
		ZidInfo zidinfo = (ZidInfo) result;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (zidinfo == null) {
			return;
		}

		if (zidinfo.actionItems != null) {
			if (zidinfo.actionItems.size() > 0) {
				if (zidinfo.actionItems.size() > 1) {
					Intent intent = new Intent(context, ContentActivityGroup.class);
					ZidInfo info = new ZidInfo();
					info.actionItems = zidinfo.actionItems;
					intent.putExtra("zidinfo", info);
					context.startActivity(intent);

				} else if (zidinfo.actionItems.size() == 1) {
					if (zidinfo.actionItems != null) {
						ActionLauncher.launchAction(context, (ActionItem) zidinfo.actionItems.get(0));
					}
				}
			}
		}
	}

	private ProgressDialog progressDialog = null;
	private Context context = null;
	
	public ZidLoadTask(Context context) {
		this.context = context;

		progressDialog = new ProgressDialog(this.context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.context.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	private ZidInfo loadItems(Object... params) {
		ZidInfo zidinfo = null;
		try {
			zidinfo = AppUtil.loadZidItems(this.context, Integer.parseInt(params[0].toString()),
					Boolean.parseBoolean(params[1].toString()), false);
			
		} catch (Exception e) {
			
		}
		return zidinfo;
	}
}
