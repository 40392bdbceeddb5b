/*
 * Empty holder whose constructor ignores both its WebPageView and WebActivity arguments.
 */
package unnamed;

import com.taltania.lingshi.client1602659.WebActivity;

final class WebPageHolder {
	WebPageHolder(WebPageView pageView, WebActivity activity) {
	}
}
