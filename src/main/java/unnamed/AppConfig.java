/*
 * Static settings shared by the whole app. Server addresses come from string resources. The
 * mutable static fields hold session state (login string, location, channel list), and
 * getQuerySuffix folds the first two into every request's parameters.
 */
package unnamed;

import android.content.Context;

import com.taltania.lingshi.client1602659.R;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * The server's address and the values every request carries. The address is the ServerUrl
 * setting; an item's own host, when it names one, is used instead.
 */
public final class AppConfig {
	/** Extension of the server's scripts, as in "/content/ZIDList.aspx". */
	public static String pageExtension = "aspx";
	/** The login string of the signed-in user, "" before login; kept in prefs "login" as "loginstr". */
	public static String loginString = "";
	/** "lat,lng" of the last known location, "" when none. */
	public static String locationParams = "";
	/** The home channel list, shared with the other screens. */
	public static ArrayList channelList = new ArrayList();

	public static String getServerUrl(Context context, String host) {
		// A null or empty host selects the ServerUrl resource; any other host is returned
		// unchanged.
		if (host == null || host.equals(""))
			return context.getString(R.string.ServerUrl);
		return host;
	}

	/** The image service's address: the ImageServerUrl setting. */
	public static String getImageServerUrl(Context context) {
		return context.getString(R.string.ImageServerUrl);
	}

	/** The parameters every request carries, each as "&Name=value", values URL-encoded. */
	public static String getQuerySuffix(Context context) {
		// SCID and LoginStr are always appended, even when loginString is "", so before login the
		// suffix ends in "&LoginStr=".
		String suffix = "&SCID=" + URLEncoder.encode(context.getString(R.string.SCID))
				+ "&LoginStr=" + URLEncoder.encode(loginString);
		// Location is added only once locationParams is non-empty; "30.1,120.2" is sent as
		// "&Location=30.1%2C120.2".
		if (!locationParams.equals(""))
			suffix += "&Location=" + URLEncoder.encode(locationParams);
		return suffix;
	}
}
