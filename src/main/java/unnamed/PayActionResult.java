/*
 * Reads the status through PageResult from the same top-level object, then reads the two strings
 * beside it; each string is empty when its key is missing.
 */
package unnamed;

/**
 * The answer of /pay/PayGet: the status, the signed order to hand to Alipay and the key that
 * checks Alipay's signed answer.
 */
public final class PayActionResult {
	public PageResult status;
	public String orderInfo = "";
	public String signKey = "";

	public PayActionResult(JsonObject json) throws ApiException {
		status = new PageResult(json);
		orderInfo = json.has("OrderInfo") ? json.getString("OrderInfo") : "";
		signKey = json.has("SignKey") ? json.getString("SignKey") : "";
	}
}
