/*
 * Writes the given name into the ContentServer's data map under "modulepageHome", replacing any
 * earlier choice.
 */
package server;

/** Lets a test choose the home page of modulepage.json's "modulepageHomes" ("modules", "web"). */
public final class ModuleHome {
	private ModuleHome() {
	}

	public static void set(ContentServer server, String name) {
		server.data.put("modulepageHome", name);
	}
}
