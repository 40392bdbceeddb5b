/*
 * Static helpers that turn server action strings and content URLs into screens, dialogs or
 * background loads, build request URLs for the content endpoints and wrap their JSON in page
 * objects, plus logging, stream, IP, signature and statistics utilities. The URL handlers return
 * an ActionDescriptor that tells the caller whether to show the URL itself, navigate, or treat it
 * as consumed. Every URL builder starts from AppConfig.getServerUrl and ends with
 * AppConfig.getQuerySuffix before handing the string to NetworkHelper.fetchJsonCached. The
 * statistics hooks all call initStats first, so the shared StatsState is set up once before any
 * tracker call. Instances also serve as a small message record, built either from given values or
 * from a data stream.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.taltania.lingshi.client1602659.ImageViewerActivity;
import com.taltania.lingshi.client1602659.MediaPlayerActivity;
import com.taltania.lingshi.client1602659.MyApplication;
import com.taltania.lingshi.client1602659.R;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppUtil {
	/**
	 * Picks a drawable for a button by testing uiControl codes and whether title contains one of
	 * several localized labels. The first matching branch wins, so order matters: a uiControl 500
	 * title containing the share2wb label gets the twitter icon before the plain share test runs.
	 * Returns 0 when nothing matches. title must be non-null unless uiControl is 401 or 800, which
	 * are decided without reading it.
	 */
	public static int getButtonIcon(Context context, int type, int uiControl, String title) {
		if (uiControl == 401)
			return R.drawable.button_icon_dz;
		else if (type == 5 && uiControl == 1 && title.indexOf(context.getString(R.string.annex)) != -1)
			return R.drawable.button_icon_attach;
		else if (uiControl == 500 && title.indexOf(context.getString(R.string.share2wb)) != -1)
			return R.drawable.button_icon_twitter;
		else if (uiControl == 500 && title.indexOf(context.getString(R.string.share)) != -1)
			return R.drawable.button_icon_fenxiang;
		else if (uiControl == 800)
			return R.drawable.button_icon_fav;
		else if (uiControl == 500 && title.indexOf(context.getString(R.string.reply2all)) != -1)
			return R.drawable.button_icon_replyall;
		else if (uiControl == 500 && title.indexOf(context.getString(R.string.reply)) != -1)
			return R.drawable.button_icon_reply;
		else if (uiControl == 500 && title.indexOf(context.getString(R.string.forwarding)) != -1)
			return R.drawable.button_icon_fw;
		else if (title.indexOf(context.getString(R.string.buy)) != -1
				   || title.indexOf(context.getString(R.string.offered)) != -1)
			return R.drawable.button_icon_buy;
		else if (title.indexOf(context.getString(R.string.evaluate)) != -1)
			return R.drawable.button_icon_pingjia;
		else if (title.indexOf(context.getString(R.string.wang)) != -1)
			return R.drawable.button_icon_wangwang;
		else if (title.indexOf(context.getString(R.string.shop)) != -1)
			return R.drawable.button_icon_view;
		else if (uiControl == 500)
			return R.drawable.button_icon_write;

		return 0;
	}

	/**
	 * Wraps url in the image server's ImageShow handler. For example, maxWidth 300 gives
	 * <domain>/utility/ImageShow.ashx?LimitWidth=300&U=<url> followed by the query suffix. url is
	 * appended without any encoding.
	 */
	public static String getImageUrl(Context context, String url, int maxWidth) {
		String domain = AppConfig.getServerUrl(context, AppConfig.getImageServerUrl(context));
		return domain + "/utility/ImageShow.ashx?LimitWidth=" + maxWidth + "&U=" + url + AppConfig.getQuerySuffix(context);
	}

	/**
	 * A URL that already contains the image server URL is only URL-decoded, with the platform
	 * default charset, and returned. Any other URL is wrapped in ImageShow with both width and
	 * height limits.
	 */
	public static String getLimitedImageUrl(Context context, String url, int maxWidth, int maxHeight) {
		if (url.indexOf(AppConfig.getImageServerUrl(context)) < 0) {
			String domain = AppConfig.getServerUrl(context, AppConfig.getImageServerUrl(context));
			return domain + "/utility/ImageShow.ashx?LimitWidth=" + maxWidth + "&LimitHeight="
				   + maxHeight + "&U=" + url + AppConfig.getQuerySuffix(context);
		} else if (url.indexOf(AppConfig.getImageServerUrl(context)) >= 0) {
			return URLDecoder.decode(url);
		} else {
			return "";
		}
	}

	/**
	 * Handles the img, actionitem and actionitems schemes by starting a dialog or a background
	 * load, and marks the result not required. Any other prefix, or a string with fewer than two
	 * colon-separated parts, only sets visible. The prefix is the text before the first colon and
	 * data is everything after it, so colons inside data survive: "actionitem:a:b" gives data
	 * "a:b".
	 */
	public static ActionDescriptor handleActionUrl(Context context, String actionUrl) {
		ActionDescriptor result = new ActionDescriptor();
		// split drops trailing empty strings, so "img:" yields one part and is treated like a
		// string without a prefix.
		String[] actionParts = actionUrl.split(":");
		if (actionParts.length < 2) {
			result.visible = true;
		} else {
			String prefix = actionParts[0];
			String data = actionUrl.substring(prefix.length() + 1);
			if (prefix.equals("img")) {
				// The image view is started from the positive button's listener, so nothing opens
				// unless the user confirms the prompt.
				new AlertDialog.Builder(context)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(R.string.warnstring9)
				.setPositiveButton(R.string.ensure, new ContextImageViewClickListener(context, data))
				.setNegativeButton(R.string.cancel, new EmptyClickListener())
				.show();
				result.required = false;
			} else if (prefix.equals("actionitem")) {
				// A numeric id is loaded from the server, anything else is an encoded action item
				try {
					// "actionitem:42" parses to 42 and loads that item from the server.
					// Non-numeric data throws and falls to the catch, which treats it as
					// URL-encoded JSON.
					int id = Integer.parseInt(data);
					new LoadPageTask(context, id).execute();
				} catch (Exception e) {
					e.printStackTrace();
					String json = URLDecoder.decode(data);
					try {
						JsonObject obj = new JsonObject(json);
						ActionItem action = new ActionItem(obj);
						ActionLauncher.launchAction(context, action);
					} catch (Exception e1) {
						// If the decoded text does not build an action item, the text itself is
						// shown as a long toast.
						Toast.makeText(context, json, Toast.LENGTH_LONG).show();
					}
				}
				result.type = ActionType.ACTIONITEM;
				result.required = false;
			} else if (prefix.equals("actionitems")) {
				new ZidLoadTask(context).execute(data, false);
				result.type = ActionType.ACTIONITEMS;
				result.required = false;
			} else {
				result.visible = true;
			}
		}
		return result;
	}

	/**
	 * Routes a content URL. Image-file URLs open ImageViewerActivity, rtsp and playaudio URLs go
	 * to the system viewer, video goes to MediaPlayerActivity, and the other prefix schemes set
	 * fields on the returned ActionDescriptor. Callers read required, target, label, parameter,
	 * type and visible to decide what to do next.
	 */
	public static ActionDescriptor handleContentUrl(Activity activity, String actionUrl) {
		ActionDescriptor result = new ActionDescriptor();
		if (actionUrl.indexOf("?") < 0
				&& (actionUrl.indexOf(".jpg") > 0
					|| actionUrl.indexOf(".jpeg") > 0
					|| actionUrl.indexOf(".bmp") > 0
					|| actionUrl.indexOf(".png") > 0
					|| actionUrl.indexOf(".gif") > 0)) {
			Intent intent = new Intent(activity, ImageViewerActivity.class);
			intent.putExtra("SourceID", actionUrl);
			activity.startActivity(intent);
		} else {
			AppUtil.logDebug("AppDebug", "shouldOverrideUrlLoading:" + actionUrl);

			if (actionUrl.toLowerCase().startsWith("rtsp://")) {
				Uri uri = Uri.parse(actionUrl);
				activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
				result.required = false;
			} else {
				String[] action = actionUrl.split(":");

				if (action.length >= 2) {
					String prefix = action[0];
					String data = actionUrl.substring(prefix.length() + 1);
					// link keeps data as a label with an empty target, while nav puts data in
					// target. Both set required so the caller acts on them.
					if (prefix.equals("link")) {
						result.label = data;
						result.target = "";
						result.required = true;
					} else if (prefix.equals("down")) {
						new AlertDialog.Builder(activity)
						.setIcon(R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(R.string.warnstring3)
						.setPositiveButton(R.string.ensure, new UrlOpenClickListener(data, activity))
						.setNegativeButton(R.string.cancel, new CancelClickListener())
						.show();
						result.required = false;
					} else if (prefix.equals("img")) {
						new AlertDialog.Builder(activity)
						.setIcon(R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(R.string.warnstring9)
						.setPositiveButton(R.string.ensure, new ActivityImageViewClickListener(activity, data))
						.setNegativeButton(R.string.cancel, new NoOpClickListener())
						.show();
						result.required = false;
					} else if (prefix.equals("playaudio")) {
						Uri uri = Uri.parse(data);
						activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
						result.required = false;
					} else if (prefix.equals("video")) {
						Uri uri = Uri.parse(data);
						Intent intent = new Intent(activity, MediaPlayerActivity.class);
						intent.putExtra("url", uri);
						// Only plain http URLs also get a video MIME type on the intent; other
						// schemes rely on the url extra alone.
						if (data.startsWith("http://")) {
							intent.setDataAndType(uri, "video/*");
						}
						activity.startActivity(intent);
						result.required = false;
					} else if (prefix.equals("nav")) {
						result.target = data;
						result.required = true;
					} else if (prefix.equals("action")) {
						result.parameter = data;
						result.required = false;
						result.type = ActionType.ACTION;
					} else if (prefix.equals("actiongroup")) {
						result.parameter = data;
						result.required = false;
						result.type = ActionType.ACTIONGROUP;
					} else if (prefix.equals("actionitem")) {
						// A numeric id is loaded from the server, anything else is an encoded action item
						try {
							int id = Integer.parseInt(data);
							new LoadPageTask(activity, id).execute();
						} catch (Exception e) {
							String json = URLDecoder.decode(data);
							try {
								JsonObject obj = new JsonObject(json);
								ActionItem actionItem = new ActionItem(obj);
								ActionLauncher.startActionWithDefaults(activity, actionItem);
							} catch (Exception e1) {
								Toast.makeText(activity, json, Toast.LENGTH_LONG).show();
							}
						}
						result.type = ActionType.ACTIONITEM;
						result.required = false;
					} else if (prefix.equals("actionitems")) {
						new ZidLoadTask(activity).execute(data, false);
						result.type = ActionType.ACTIONITEMS;
						result.required = false;
					} else if (prefix.equals("innerurl")) {
						// innerurl builds a type 10 action whose sourceId is the data and starts
						// it directly. required, type and visible are left untouched.
						ActionItem actionItem = new ActionItem();
						actionItem.type = 10;
						actionItem.actionId = 0;
						actionItem.sourceId = data;
						ActionLauncher.startActionWithDefaults(activity, actionItem);
					} else {
						result.visible = true;
					}
				} else {
					result.visible = true;
				}
			}
		}
		return result;
	}

	/**
	 * The single button has no listener, so pressing it only dismisses the dialog.
	 */
	public static void showAlert(Activity activity, String title, String message, int icon) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setIcon(icon);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.ensure, null);
		builder.show();
	}

	/**
	 * Reads the debugLog string resource on every call and logs only when it equals "1". Returns
	 * Log.d's result, or 0 when logging is off. MyApplication.instance must be set before any of
	 * these log helpers run.
	 */
	public static int logDebug(String Tag, String text) {
		boolean DeBugLog = MyApplication.instance.getString(R.string.debugLog).equals("1") ? true : false;

		if (DeBugLog) {
			return Log.d(Tag, text);
		} else {
			return 0;
		}
	}

	/**
	 * Same switch as logDebug, at error level.
	 */
	public static int logError(String Tag, String text) {
		boolean DeBugLog = MyApplication.instance.getString(R.string.debugLog).equals("1") ? true : false;

		if (DeBugLog) {
			return Log.e(Tag, text);
		} else {
			return 0;
		}
	}

	public static int logInfo(String Tag, String text) {
		boolean DeBugLog = MyApplication.instance.getString(R.string.debugLog).equals("1") ? true : false;

		if (DeBugLog) {
			return Log.i(Tag, text);
		} else {
			return 0;
		}
	}

	public static void printDebug(String Text) {
		boolean DeBugLog = MyApplication.instance.getString(R.string.debugLog).equals("1") ? true : false;

		if (DeBugLog) {
			System.out.println(Text);
		}
	}

	/**
	 * Reads the whole stream as text with the platform default charset and joins lines without
	 * their terminators, so "a\nb" returns "ab". The stream is always closed; on a read error, the
	 * text read so far is returned.
	 */
	public static String readStream(InputStream inputStream) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		StringBuilder sb = new StringBuilder();
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	/**
	 * Collects the text form of every non-loopback address on every interface, IPv4 and IPv6
	 * alike. A SocketException is logged and whatever was collected up to then is returned.
	 */
	public static Vector getLocalIpAddresses() {
		Vector result = new Vector();

		try {
			Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
			while (en_netInterface.hasMoreElements()) {
				NetworkInterface ni = en_netInterface.nextElement();
				Enumeration<InetAddress> en_ip = ni.getInetAddresses();
				while (en_ip.hasMoreElements()) {
					InetAddress ip = en_ip.nextElement();
					if (!ip.isLoopbackAddress()) {
						result.add(ip.getHostAddress());
					}
				}
			}
		} catch (SocketException e) {
			logError("WifiPreference IpAddress", e.toString());
		}

		return result;
	}

	public static byte[] parseIpBytes(String ip) {
		String[] parts = ip.split("\\.", 4);
		byte[] bytes = new byte[4];
		short b;
		int i = 0;
		for (String s: parts) {
			b = Short.parseShort(s);
			bytes[i++] = (byte)b;
		}
		return bytes;
	}

	public static String formatIp(int[] ipBytes) {
		String formatted = "";

		for (int i = 0; i < ipBytes.length; ++i) {
			if (i < ipBytes.length - 1) formatted += ipBytes[i] + ".";
			else formatted += ipBytes[i];
		}

		return formatted;
	}

	/**
	 * Builds an RSA public key from the X.509-encoded bytes that RsaUtil.decode returns for key.
	 * It then checks a SHA1withRSA signature over the UTF-8 bytes of data. Any failure, including
	 * a malformed key or signature, is printed and reported as false.
	 */
	public static boolean verifySignature(String data, String signature, String key) {
		boolean success = false;
		try {
			/** Build public key from this key string */
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			byte[] keyBuffer = RsaUtil.decode(key);
			PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(keyBuffer));
			/**  Use the public key to verify given signature */
			Signature signatureObj = Signature.getInstance("SHA1WithRSA");
			signatureObj.initVerify(publicKey);
			signatureObj.update(data.getBytes("utf-8"));
			success = signatureObj.verify(RsaUtil.decode(signature));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return success;
	}

	// Big-endian, most significant byte first
	public static byte[] longToBytes(long x) {
		// Fills the array from the last byte backwards, taking the low 8 bits each time, so 0x0102
		// gives {0,0,0,0,0,0,1,2}. After eight shifts all 64 bits have been written.
		byte[] bytes = new byte[8];
		for (int i = bytes.length - 1; i >= 0; i--) {
			bytes[i] = (byte) (x & 0xff);
			x >>= 8;
		}
		return bytes;
	}

	/**
	 * These fields form the message record. The constructors below never set index or count, so
	 * those start at 0.
	 */
	public int index;
	public long messageID; //消息的ID
	public int count; //同一消息ID被服务器重复通知的次数
	public byte[] ipBytes;
	public short code;
	public int timestamp; //时间戳

	/**
	 * Builds a record from given values; the short messageID widens to the long field. timestamp
	 * holds seconds since the epoch, truncated to int.
	 */
	public AppUtil(short messageID, short code, byte[] ip) {
		timestamp = (int)(Calendar.getInstance().getTimeInMillis() / 1000);
		this.messageID = messageID;
		this.code = code;
		this.ipBytes = ip;
	}

	/**
	 * Reads an 8-byte big-endian message ID from the stream. The timestamp is set only after a
	 * successful read, so on an IOException both fields stay 0.
	 */
	public AppUtil(DataInputStream inputStream) {
		try {
			messageID = inputStream.readLong();
			AppUtil.logDebug("TuisongService", "messageID = " + messageID);
			timestamp = (int)(Calendar.getInstance().getTimeInMillis() / 1000);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The dialog cannot be dismissed with back or an outside touch, so the caller must dismiss it.
	 * The cancel listener fires only if code cancels the dialog.
	 */
	public static ProgressDialog showProgress(Context context, CharSequence title, CharSequence message, boolean indeterminate) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(indeterminate);
		dialog.setCancelable(false);
		dialog.setOnCancelListener(new ProgressCancelListener());
		dialog.show();
		return dialog;
	}

	/**
	 * Requests one action item by id from ZActionitem, with IsPush set to 1 or 0, and wraps the
	 * JSON in an ActionItemPage. Network and API errors propagate to the caller.
	 */
	public static ActionItemPage loadActionItem(Context context, boolean isPush, int actionItemId) throws IOException, ApiException {
		String domain = AppConfig.getServerUrl(context, "");
		String url = domain + "/content/ZActionitem." + AppConfig.pageExtension + "?IsPush=" + (isPush ? "1" : "0") + "&ID=" + actionItemId + AppConfig.getQuerySuffix(context);
		ActionItemPage page = new ActionItemPage(NetworkHelper.fetchJsonCached(context, url, 0, true, false));
		return page;
	}

	/**
	 * Same pattern for the items of a zone id, returning a ChannelInfo.
	 */
	public static ChannelInfo loadZidItems(Context context, int zid, boolean isPush, boolean useCache) throws IOException, ApiException {
		String domain = AppConfig.getServerUrl(context, "");
		String requestUrl = domain + "/content/ZIDItems." + AppConfig.pageExtension + "?ZID=" + zid + "&IsPush=" + (isPush ? "1" : "0") + AppConfig.getQuerySuffix(context);
		ChannelInfo channelInfo = new ChannelInfo(NetworkHelper.fetchJsonCached(context, requestUrl, 0, true, false));
		return channelInfo;
	}

	/**
	 * Requests one page of a text list for action. extraParams is appended right after the ZID
	 * value, so it must begin with "&" to form separate parameters. With a negative
	 * action.cacheSeconds, the fourth fetch argument is false.
	 */
	public static TextListPage loadTextList(Context context, ActionItem action, int page, boolean useCache) throws IOException, ApiException {
		String domain = AppConfig.getServerUrl(context, action.serverHost);
		String requestUrl = domain + "/content/List." + AppConfig.pageExtension + "?ActionID=" + action.actionId + "&SourceID=" + action.sourceId + "&ZID=" + action.zoneId + action.extraParams
							+ "&TEXTHTML=1" + "&CurrentPage=" + page + "&UIControl=" + action.uiControl + AppConfig.getQuerySuffix(context);
		TextListPage listPage = new TextListPage(NetworkHelper.fetchJsonCached(context, requestUrl, action.cacheSeconds, action.cacheSeconds >= 0, false));
		return listPage;
	}

	/**
	 * Builds a Show request that asks for PageSize 9999999 on the given page and sends uiControl
	 * as NoOptimize. SourceID, Nav and Refresh are added only when their strings are non-empty,
	 * and those strings must be non-null. forceReload is passed through to the fetch.
	 */
	public static ContentPage buildContentPage(Context context, int zid, int actionId, String sourceId, String extraParams, int page, 
			int uiControl, String navigationBefore, String currentNavigation, int picWidth, ActionItem action, boolean forceReload) throws IOException, ApiException {
		String domain = AppConfig.getServerUrl(context, action.serverHost);
		String requestUrl = domain + "/content/Show." + AppConfig.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId + "&PageSize=9999999";
		requestUrl += "&HtmlEncode=1&PicWidth=" + picWidth + "&CurrentPage=" + page + AppConfig.getQuerySuffix(context) + extraParams + "&NoOptimize=" + uiControl;
		if (!sourceId.equals(""))
			requestUrl += "&SourceID=" + sourceId;
		if (!navigationBefore.equals(""))
			requestUrl += "&Nav=" + navigationBefore;
		if (!currentNavigation.equals("")) {
			requestUrl += "&Refresh=" + currentNavigation;
		}

		ContentPage contentPage = new ContentPage(NetworkHelper.fetchJsonCached(context, requestUrl, action.cacheSeconds, action.cacheSeconds >= 0, forceReload));
		return contentPage;
	}

	/**
	 * Same request shape as buildContentPage, but with fixed values: PageSize 20, PicWidth 200,
	 * page 1, extid 4 and NoOptimize 0. true is always passed as the last fetch argument.
	 */
	public static ContentPage buildDefaultContentPage(Context context, int zid, int actionId, String sourceId, String extraParams, int page, 
			int uiControl, String navigationBefore, String currentNavigation, int picWidth, ActionItem action, boolean forceReload) throws IOException, ApiException {
		String domain = AppConfig.getServerUrl(context, action.serverHost);
		String requestUrl = domain + "/content/Show." + AppConfig.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId + "&PageSize=20";
		requestUrl += "&HtmlEncode=1&PicWidth=200&CurrentPage=1&extid=4" + AppConfig.getQuerySuffix(context) + extraParams + "&NoOptimize=0";
		if (!sourceId.equals(""))
			requestUrl += "&SourceID=" + sourceId;
		if (!navigationBefore.equals(""))
			requestUrl += "&Nav=" + navigationBefore;
		if (!currentNavigation.equals("")) {
			requestUrl += "&Refresh=" + currentNavigation;
		}

		ContentPage contentPage = new ContentPage(NetworkHelper.fetchJsonCached(context, requestUrl, action.cacheSeconds, action.cacheSeconds >= 0, true));
		return contentPage;
	}

	/**
	 * Like loadTextList with a PicWidth added; for uiControl 6 it also asks for PageSize 9999999.
	 * useCache is passed as the last fetch argument.
	 */
	public static ListPage loadPagedList(Context context, ActionItem action, int page, int listPicWidth, boolean useCache) throws IOException, ApiException {
		String domain = AppConfig.getServerUrl(context, action.serverHost);
		String requestUrl = domain + "/content/List." + AppConfig.pageExtension + "?ActionID=" + action.actionId + "&SourceID=" + action.sourceId + "&ZID=" + action.zoneId + action.extraParams
							+ "&TEXTHTML=1" + "&CurrentPage=" + page + "&PicWidth=" + listPicWidth + "&UIControl=" + action.uiControl + AppConfig.getQuerySuffix(context);

		if (action.uiControl == 6)
			requestUrl += "&PageSize=9999999";

		ListPage result = new ListPage(NetworkHelper.fetchJsonCached(context, requestUrl, action.cacheSeconds, action.cacheSeconds >= 0, useCache));

		return result;
	}

	/**
	 * Turns a query string into a JSONObject, using the second argument as a regex separator. For
	 * example, ("id=5&n=a=b", "&") gives {id:"5", n:"a=b"}, because only the first "=" splits key
	 * from value. A later duplicate key overwrites an earlier one. A pair without "=" makes
	 * substring throw, which ends parsing and returns the keys read so far.
	 */
	public static JSONObject parseQuery(String query, String encoding) {
		JSONObject ob = new JSONObject();

		try {
			String[] querys = query.split(encoding);
			String id;
			for(String q : querys) {
				String[] kv=q.split("=");
				id = kv[0];
				ob.put(kv[0], q.substring(id.length() + 1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ob;
	}

	/**
	 * Each lifecycle hook first makes sure the statistics state exists and then reports the event.
	 * Any exception is logged and swallowed, so tracking never throws into the activity.
	 */
	public static void onActivityCreate(Activity activity) {
		try {
			initStats(activity);
			StatsTracker.trackCreate(activity);
		} catch (Exception e) {
			Log.d("CNZZ", "Exception onCreate!");
		}

	}

	public static void onActivityResume(Activity activity) {
		try {
			initStats(activity);
			StatsTracker.trackResume(activity);
		} catch (Exception e) {
			Log.d("CNZZ", "Exception onResume!");
		}

	}

	public static void onActivityPause(Activity activity) {
		try {
			initStats(activity);
			StatsTracker.trackPause(activity);
		} catch (Exception e) {
			Log.d("CNZZ", "Exception onPause!");
		}

	}

	/**
	 * Records a session-end event as a JSON array of event name, label, current time and empty
	 * attributes, waits for the stats service, then starts a flushing thread. Returns false if any
	 * step throws.
	 */
	public static boolean onAppExit(Context context) {
		try {
			initStats(context);
			JSONArray arr = new JSONArray();
			arr.put(StatsEventType.SESSION_END.getName());
			arr.put("SessionEndEvent");
			arr.put(System.currentTimeMillis());
			arr.put(new JSONObject());
			StatsService.getInstance().record(1, 1, 1, arr.toString());

			/* 最多等待2秒维持数据的发送 */
			long i = 0;
			// 40 checks of 50 ms each cap the wait at 2000 ms; the loop ends sooner once the
			// service is no longer busy.
			while ((StatsService.getInstance().isBusy()) && (i < 40L)) {
				i++;
				SystemClock.sleep(50L);
			}

			new StatsFlushThread(true).start();
		} catch (Exception e) {
			Log.d("CNZZ", "Exception onExit!");
			return false;
		}
		return true;
	}

	/**
	 * Locking on StatsState.class means concurrent first calls initialize only once. That first
	 * call sets the start time, the application context rather than the passed context, and the
	 * flags, and makes one record(3, 0, 0, null) call. Later calls skip the block.
	 */
	public static void initStats(Context context) {
		synchronized (StatsState.class) {
			if (!StatsState.initialized) {
				StatsState.startTime = System.currentTimeMillis();
				StatsState.appContext = context.getApplicationContext();
				StatsState.initialized = true;
				StatsState.sending = false;

				StatsService.getInstance().record(3, 0, 0, null);
			}
		}
		StatsService.getInstance();
	}
}
