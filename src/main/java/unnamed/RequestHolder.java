/*
 * Pairs an int code with a PublicService request; both fields are private and no getters are
 * shown.
 */
package unnamed;

public final class RequestHolder {
	private int code;
	private PublicService request;

	public RequestHolder(int code, PublicService request) {
		this.code = code;
		this.request = request;
	}
}
