/*
 * Helpers for detail-screen tests that edit the server's data map in place or register route
 * handlers. A handler that returns null falls through to the usual answer, and one that returns
 * JSON replaces it for that request.
 */
package server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** DetailScreensTest's hold on the server: a cart, the shop's phone, a refusal with actions, a slow answer. */
public final class DetailScreensData {
	private DetailScreensData() {
	}

	/** Puts count of the goods into the cart of user ("" a guest, "@name" a signed-up user). */
	@SuppressWarnings("unchecked")
	public static void putInCart(ContentServer s, String user, String goodsId, int count) {
		// Created on first use: a map from user to a map from goods id to count, with counts
		// stored as long, like parsed JSON numbers. A later put for the same goods replaces its
		// count.
		Map<String, Object> carts = (Map<String, Object>) s.data.computeIfAbsent("detailsCarts", k -> new LinkedHashMap<String, Object>());
		((Map<String, Object>) carts.computeIfAbsent(user, k -> new LinkedHashMap<String, Object>())).put(goodsId, (long) count);
	}

	/** The shop's phone number, "" for none. */
	public static void setShopPhone(ContentServer s, String phone) {
		// Replaces only the phone entry of the existing detailsShop map.
		ContentServer.map(s.data.get("detailsShop")).put("phone", phone);
	}

	/** /content/Show of ItemID refuses with this title, offering a goods page (actionTitle) as the server may. */
	public static void refuse(ContentServer s, String itemId, String title, String actionTitle, String goodsId) {
		Map<String, Object> action = new LinkedHashMap<>();
		// A goods-page action in the server's own action fields. It points at the goods through
		// the Param query fragment.
		action.put("Type", 2L);
		action.put("UIControl", 2L);
		action.put("ActionID", 5L);
		action.put("ZID", 108L);
		action.put("Param", "&ItemID=" + goodsId);
		action.put("Title", actionTitle);
		s.route("/content/Show", p -> {
			// Other items return null and so get the usual answer.
			if (!itemId.equals(p.get("ItemID")))
				return null;
			// Builds a failed answer with the title, then gives its StatusInfo a one-item Actions
			// list.
			Map<String, Object> a = ContentServer.answer(false, title);
			ContentServer.map(a.get("StatusInfo")).put("Actions", Collections.singletonList(action));
			return ContentServer.json(a);
		});
	}

	/** Requests to the path wait until the latch is counted down (5 seconds at most), then answer as before. */
	public static CountDownLatch hold(ContentServer s, String path) {
		CountDownLatch open = new CountDownLatch(1);
		s.route(path, p -> {
			try {
				// The wait ends after 5 seconds even if the latch is never counted down. An
				// interrupt ends it too, and in both cases the request gets the usual answer.
				open.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			return null;
		});
		return open;
	}
}
