/*
 * A plain holder that the caller fills in; data starts as an empty array, not null.
 */
package unnamed;

/**
 * A file sent with an action's form: the form field, the file's name and type, and its bytes.
 */
public final class UploadFile {
	public String fieldName = "";
	public String fileName = "";
	public String contentType = "";
	public byte[] data = new byte[0];
}
