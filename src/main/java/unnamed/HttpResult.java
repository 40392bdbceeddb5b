/*
 * Reads the status via PageResult and the LoginStr key, which defaults to "" when absent; both
 * fields are final.
 */
package unnamed;

/**
 * The answer of the passport scripts (UserLogin, UserReg, UserNameEdit): its status and the
 * login string of the signed-in user.
 */
public final class HttpResult {
	public final PageResult status;
	public final String loginStr;

	public HttpResult(JsonObject json) throws ApiException {
		status = new PageResult(json);
		loginStr = json.has("LoginStr") ? json.getString("LoginStr") : "";
	}
}
