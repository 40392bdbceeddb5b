/*
 * Turns an action item into an Android intent and starts it, either directly or through a server
 * round trip. buildIntent picks the target screen from dynaId, then type, then uiControl. The
 * start methods use that intent, except for type 4. For type 4, startActionForResult shows a
 * spinner and hands off to ActionLoader, which posts its outcome back through the shared handler.
 * That outcome may come back here as a chooser (showActionChooser) or as another start. The share
 * helpers run background tasks that end in the same start path or in a system share sheet.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.taltania.lingshi.client1602659.ActionActivity;
import com.taltania.lingshi.client1602659.CListActivity;
import com.taltania.lingshi.client1602659.CListFullActivity;
import com.taltania.lingshi.client1602659.CListGalleryActivity;
import com.taltania.lingshi.client1602659.CListGridActivity;
import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;
import com.taltania.lingshi.client1602659.CListMapActivity;
import com.taltania.lingshi.client1602659.CShakeActivity;
import com.taltania.lingshi.client1602659.CommodityDetailPageActivity;
import com.taltania.lingshi.client1602659.ContentShowActivity;
import com.taltania.lingshi.client1602659.ImageViewerActivity;
import com.taltania.lingshi.client1602659.PaylistActivity;
import com.taltania.lingshi.client1602659.PersonDetailPageActivity;
import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.WebActivity;
import com.taltania.lingshi.client1602659.WeiboDetailPageActivity;
import com.taltania.lingshi.client1602659.modulepage.ModulePageActivity;
import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActionLauncher {
	/**
	 * Bound to the looper of the thread that first initializes this class; ActionLoader posts its
	 * result runnables here from its worker thread.
	 */
	static Handler handler = new Handler();

	/**
	 * Returns null for type 16 and for any type without a branch, type 4 included. startActivity
	 * marks in-app screens, which get the item extras below; external intents (dialer, viewer,
	 * another app) get none.
	 */
	public static Intent buildIntent(Context context, ActionItem actionItem, String addedParam) {
		Intent intent = null;
		boolean startActivity = false;

		// A positive dynaId wins over any type and always opens the module page.
		if (actionItem.dynaId > 0) {
			intent = new Intent(context, ModulePageActivity.class);
			intent.putExtra("DynaID", actionItem.dynaId);
			intent.putExtra("ActionParam", actionItem.extraParams);
			startActivity = true;
		} else if (actionItem.type == 1) {
			// Type 1 opens a list screen chosen by uiControl; values without a case fall back to
			// the plain list with UIControl set.
			switch (actionItem.uiControl) {
			case 1:
				intent = new Intent(context, CListGridActivity.class);
				break;
			case 2:
				intent = new Intent(context, CListGalleryActivity.class);
				break;
			case 3:
				intent = new Intent(context, CListGridImgTxtActivity.class);
				break;
			case 4:
				intent = new Intent(context, CListFullActivity.class);
				break;
			case 5:
				intent = new Intent(context, CListActivity.class);
				intent.putExtra("UIControl", actionItem.uiControl);
				intent.putExtra("BIGICON", true);
				break;
			case 6:
				intent = new Intent(context, CListActivity.class);
				break;
			case 10:
				// The map list is used only when the showMap string resource is exactly "1";
				// otherwise the plain list gets uiControl 10.
				String showMap = context.getString(R.string.showMap);
				
				if (showMap.equals("1")) {
					intent = new Intent(context, CListMapActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("ActionItem", actionItem);
					intent.putExtras(bundle);
				} else {
					intent = new Intent(context, CListActivity.class);
					intent.putExtra("UIControl", actionItem.uiControl);
				}
				break;
			// These four uiControl values share the shake screen, which receives the whole item as
			// a serializable extra.
			case 11:
			case 12:
			case 18:
			case 19:
				intent = new Intent(context, CShakeActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("ActionItem", actionItem);
				intent.putExtras(bundle);
				break;
			default:
				intent = new Intent(context, CListActivity.class);
				intent.putExtra("UIControl", actionItem.uiControl);
				break;
			}
			startActivity = true;
		} else if (actionItem.type == 2) {
			// Type 2 opens a detail page, and an unmatched uiControl falls back to the generic
			// content screen.
			switch (actionItem.uiControl) {
			case 0:
				intent = new Intent(context, ContentShowActivity.class);
				startActivity = true;
				break;
			case 2:
				intent = new Intent(context, CommodityDetailPageActivity.class);
				startActivity = true;
				break;
			case 3:
				intent = new Intent(context, WeiboDetailPageActivity.class);
				startActivity = true;
				break;
			case 301:
				intent = new Intent(context, PersonDetailPageActivity.class);
				startActivity = true;
				break;
			default:
				intent = new Intent(context, ContentShowActivity.class);
				startActivity = true;
				break;
			}
		} else if (actionItem.type == 3) {
			intent = new Intent(context, ActionActivity.class);
			startActivity = true;
		} else if (actionItem.type == 15) {
			intent = new Intent(context, PaylistActivity.class);

			Bundle bundle = new Bundle();
			bundle.putSerializable("ActionItem", actionItem);

			intent.putExtras(bundle);
			startActivity = true;
		} else if (actionItem.type == 16) {
			// this type opens nothing
		} else if (actionItem.type == 10) {
			intent = new Intent(context, WebActivity.class);

			// A "{0}" in sourceId is replaced by the saved login user name, or by nothing when
			// none is saved. This changes the caller's item, so a later call finds no placeholder.
			if (actionItem.sourceId.indexOf("{0}") >= 0) {			
				SharedPreferences preferences = context.getSharedPreferences("login", Activity.MODE_PRIVATE);
				String userName = preferences.getString("username", "");
				actionItem.sourceId = actionItem.sourceId.replace("{0}", userName);
			}  
			    
			startActivity = true;
		} else if (actionItem.type == 14) {
			// The package is extraParams with "&PackageID=" removed; for example, "&PackageID=a.b"
			// gives "a.b". The loop takes the first launcher activity whose package name matches.
			String packageId = actionItem.extraParams.replace("&PackageID=", "");

			Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
			mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

			AppUtil.logDebug("CheckNewService", packageId);
			
			List<ResolveInfo> info = context.getPackageManager().queryIntentActivities(mainIntent, 0);
			
			String activityName = "";

			for (int i = 0; i < info.size(); i++) {
				AppUtil.logDebug("CheckNewService", info.get(i).activityInfo.packageName);

				if (info.get(i).activityInfo.packageName.equals(packageId)) {
					activityName = info.get(i).activityInfo.name;
					break;
				}
			}
			// If no installed launcher matches, the content screen opens as an in-app fallback.
			// Otherwise the explicit intent targets the other app and receives no item extras.
			if (activityName.equals("")) {
				intent = new Intent(context, ContentShowActivity.class);
				startActivity = true;
			} else {
				intent = new Intent();
				intent.setClassName(packageId, activityName);
			}
		} else if (actionItem.type == 11) {
			intent = new Intent(context, ImageViewerActivity.class);
			startActivity = true;
		} else if (actionItem.type == 100) {
			// Opens the dialer with the number filled in; it does not place the call.
			Uri uri = Uri.parse("tel:" + actionItem.sourceId);
			intent = new Intent(Intent.ACTION_DIAL, uri);
		} else if (actionItem.type == 101 || actionItem.type == 102) {
			// Types 101 and 102 hand sourceId as a URI to whatever app handles viewing it.
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(actionItem.sourceId));
		} else if (actionItem.type == 103) {
			intent = new Intent(context, CaptureActivity.class);
			startActivity = true;
		}

		// The item extra is a copy whose extraParams has addedParam appended. ActionParam keeps
		// the unappended value: with "&a=1" and "&b=2", ActionItem carries "&a=1&b=2" while
		// ActionParam is "&a=1".
		if (intent != null && startActivity) {
			ActionItem newActionItem = actionItem.copy();
			newActionItem.extraParams = actionItem.extraParams + addedParam;

			intent.putExtra("ActionItem", newActionItem);
			intent.putExtra("ZID", actionItem.zoneId);
			intent.putExtra("ActionID", actionItem.actionId);
			intent.putExtra("SourceID",actionItem.sourceId);
			intent.putExtra("ActionParam", actionItem.extraParams);
			
			if(actionItem.noHistory)
			{
				// setFlags replaces rather than adds, so such an intent carries only this flag.
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}
		} else if (intent != null) {
			// This replaces any flags already on the external intent with this fixed set.
			intent.setFlags(10239);
		}

		return intent;
	}

	/**
	 * With no added parameters and no upload files, a type 4 action is requested through the plain
	 * URL path in ActionLoader.
	 */
	public static int startActionWithDefaults(Activity activity, ActionItem actionItem) {
		return startActionForResult(activity, actionItem, "", null);
	}

	/**
	 * Starts without expecting a result, from any Context. A type 4 item builds no intent here and
	 * so starts nothing. Always returns 0.
	 */
	public static int launchAction(Context context, ActionItem actionItem) {
		Intent intent = buildIntent(context, actionItem, "");

		if (intent != null) {
			context.startActivity(intent);
		}
		return 0;

	}
	
	/**
	 * Type 4 items are resolved by the server on an ActionLoader thread behind a cancellable
	 * spinner. All others start for result under request code 60234. The return value is always 0.
	 */
	public static int startActionForResult(Activity activity, ActionItem actionItem, String addedParam, UploadFile[] params) {
		int result = 0;
		Intent intent = null;

		if (actionItem.type != 4) {
			intent = buildIntent(activity, actionItem, addedParam);
		} else if (actionItem.type == 4) {
			ProgressDialog progressDialog = new ProgressDialog(activity);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(activity.getString(R.string.loadingstring1));
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(true);
			progressDialog.show();

			new ActionLoader(params, activity, actionItem, addedParam, progressDialog).start();
		}

		if (intent != null) {
			activity.startActivityForResult(intent, 60234);
		}

		return result;
	}

	public static void showActionChooser(Activity activity, ArrayList actionItems) {
		// The array holds one more entry than actionItems so the cancel label can go last;
		// ActionChooserListener depends on this layout.
		CharSequence[] items = new CharSequence[actionItems.size() + 1];

		for (int i = 0; i < actionItems.size(); i++) {
			items[i] = ((ActionItem) actionItems.get(i)).title;
		}
		items[items.length - 1] = activity.getString(R.string.cancel);

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.selectaction));
		builder.setItems(items, new ActionChooserListener(items, activity,
				actionItems));

		// If creating or showing the dialog throws, the exception is caught and the chooser simply
		// does not appear.
		try {
			AlertDialog actionAlert = builder.create();
			actionAlert.show();
		} catch (Exception e) {
		}
	}

	public static void shareActionItem(Activity activity, long itemId) {
		// The task shows a spinner, fetches the shared item by id and then starts it with default
		// parameters.
		new ShareItemTask(activity).execute(Long.valueOf(itemId));
	}

	public static void shareText(Activity activity, String title, String content) {
		// Content goes first and title second, matching ShareTextTask, which reads params[0] as
		// the link and params[1] as the subject.
		new ShareTextTask(activity).execute(content, title);
	}
}
