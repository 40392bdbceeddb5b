/*
 * Wraps only the PageResult status parsed from the whole answer object.
 */
package unnamed;

/**
 * An answer that carries only its status, such as binding the push token.
 */
public final class HttpResponse2 {
	public final PageResult result;

	public HttpResponse2(JsonObject json) throws ApiException {
		result = new PageResult(json);
	}
}
