/*
 * Holds one token string in a private field; no getter is shown, so the value is not read back
 * here.
 */
package unnamed;

public final class TokenHolder {
	private String token;

	public TokenHolder(String token) {
		this.token = token;
	}
}
