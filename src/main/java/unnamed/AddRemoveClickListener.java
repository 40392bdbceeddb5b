/*
 * Toggles whether a list entry is added: a click sends an add or a delete request for the entry's
 * id to the server and shows the server's status message as a toast. It then flips the entry's
 * added flag and the button label, and marks the hosting ZIDManage as changed. Any exception, such
 * as a network or parse error, is caught and its message shown instead, leaving the flag and label
 * as they were.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.ZIDManage;

final class AddRemoveClickListener implements View.OnClickListener{
	
	private ZidListAdapter adapter;
	private ChannelInfo item;
	private Button button;
	AddRemoveClickListener(ZidListAdapter listAdapter, ChannelInfo zidInfo, Button actionButton)
	{
		adapter = listAdapter;
		item = zidInfo;
		button = actionButton;
	}

	public final void onClick(View v) {
		// The added flag picks the request, and each branch flips the flag itself, so the same
		// listener instance alternates between add and remove on repeated clicks.
		if (!item.added)
		{
			try 
			{
				// adapter.context must be the ZIDManage activity, since it is cast to one below.
				Context ctx = adapter.context;
				int zid = item.id;
				
				// The add request carries BeforeZID=0 and AfterZID=0 alongside the id; the delete
				// request below carries only the id.
				String ZIDADD_URL = AppConfig.getServerUrl(ctx, "") + "/content/ZIDAdd." + AppConfig.pageExtension + "?ZID=" + zid
						+ "&BeforeZID=0&AfterZID=0" + AppConfig.getQuerySuffix(ctx);
				
				JsonObject raw = NetworkHelper.fetchJsonCached(ctx, ZIDADD_URL, 0, false,true);
				ResponseWrapper response = new ResponseWrapper(raw);
				
				Toast.makeText(adapter.context, response.status.message, Toast.LENGTH_LONG).show();
				
				// The label and flag change only after the request and the response wrapping
				// returned without throwing.
				button.setText(R.string.added);
				item.added=true;
				((ZIDManage) adapter.context).changed = true;
				
				
			}
			catch (Exception e) 
			{
				Toast.makeText(adapter.context, e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
		else
		{
			try
			{
				Context ctx = adapter.context;
				int zid = item.id;
				
				String ZIDDEL_URL = AppConfig.getServerUrl(ctx, "") + "/content/ZIDDEL." + AppConfig.pageExtension + "?ZID=" + zid
						+ AppConfig.getQuerySuffix(ctx);
				
				JsonObject raw = NetworkHelper.fetchJsonCached(ctx, ZIDDEL_URL, 0, false,true);
				ResponseWrapper response = new ResponseWrapper(raw);
				
				Toast.makeText(adapter.context, response.status.message, Toast.LENGTH_LONG).show();
				((ZIDManage) adapter.context).changed = true;
				
				item.added=false;
				button.setText(R.string.notadded);
			}
			catch (Exception e)
			{
				Toast.makeText(adapter.context, e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}

	}
}
