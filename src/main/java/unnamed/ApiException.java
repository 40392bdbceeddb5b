/*
 * Checked, so every JSON-reading constructor must declare it; carries only a message.
 */
package unnamed;

/**
 * Thrown when the server's JSON is malformed or lacks the shape a parser expects.
 */
public class ApiException extends Exception {
	private static final long serialVersionUID = 1L;

	public ApiException(String message) {
		super(message);
	}
}
