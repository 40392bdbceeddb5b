/*
 * Keeps the raw answer text and parses it only in checkSign, so a malformed answer fails there and
 * not in the constructor.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Alipay's answer to a payment, "resultStatus={..};memo={..};result={..}". Its result part carries
 * the signed order ("...&sign_type=\"RSA\"&sign=\"...\"") that checkSign verifies.
 */
public final class PayResultParser {
	private static final int RESULT_INVALID_PARAM = 0;
	private static final int RESULT_CHECK_SIGN_FAILED = 1;
	private static final int RESULT_CHECK_SIGN_SUCCEED = 2;
	private String content;

	public PayResultParser(String content) {
		this.content = content;
	}

	/**
	 * 1 when the RSA signature does not match the key, 2 when it does (or the order is signed
	 * another way), 0 when the answer carries no signed order (e.g. an unpaid one).
	 */
	public int checkSign(String key) {
		int retVal = RESULT_CHECK_SIGN_SUCCEED;
		try {
			JSONObject objContent = AppUtil.parseQuery(content, ";");
			String result = objContent.getString("result");
			// The result value still carries its surrounding braces; the substring cuts off the
			// first and last characters.
			result = result.substring(1, result.length() - 1);
			// The signed text is everything before "&sign_type=". If that marker is absent,
			// indexOf gives -1, substring throws, and the catch turns this into
			// RESULT_INVALID_PARAM.
			int signContentEnd = result.indexOf("&sign_type=");
			String signContent = result.substring(0, signContentEnd);
			JSONObject objResult = AppUtil.parseQuery(result, "&");
			// The quotes are removed, so the type test and the signature check both see bare
			// values.
			String signType = objResult.getString("sign_type").replace("\"", "");
			String sign = objResult.getString("sign").replace("\"", "");
			if (signType.equalsIgnoreCase("RSA") && !AppUtil.verifySignature(signContent, sign, key))
				retVal = RESULT_CHECK_SIGN_FAILED;
		} catch (Exception e) {
			retVal = RESULT_INVALID_PARAM;
		}
		return retVal;
	}
}
