/*
 * Removes the stored releases, so every version check answers that there is no update.
 */
package server;

/** Changes the account stand-in's data for one test. */
public final class AccountData {
	private AccountData() {
	}

	/** No release is known any more: every SCID gets "no new version". */
	public static void dropReleases(ContentServer s) {
		s.data.remove("accountReleases");
	}
}
