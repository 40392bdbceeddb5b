/*
 * Only the StatusInfo part is read; every other key in the answer is ignored.
 */
package unnamed;

/**
 * The answer of a channel subscription change (/content/ZIDAdd, /content/ZIDDEL): its status.
 */
public final class ResponseWrapper {
	public PageResult status;

	public ResponseWrapper(JsonObject json) throws ApiException {
		status = new PageResult(json);
	}
}
