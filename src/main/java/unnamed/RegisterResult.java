/*
 * Reads the status and three strings from the same object, and all of them are final once built. A
 * missing key gives "" rather than null, even when the status reports failure.
 */
package unnamed;

/**
 * The answer of /passport/UserRegAuto: the new user's login string, name and password.
 */
public final class RegisterResult {
	public final PageResult response;
	public final String loginToken;
	public final String username;
	public final String password;

	public RegisterResult(JsonObject json) throws ApiException {
		response = new PageResult(json);
		loginToken = json.has("LoginStr") ? json.getString("LoginStr") : "";
		username = json.has("UserName") ? json.getString("UserName") : "";
		password = json.has("Password") ? json.getString("Password") : "";
	}
}
