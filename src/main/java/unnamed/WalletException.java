/*
 * Forwards a cause, a null response or nothing to the superclass exception type.
 */
package unnamed;

public class WalletException extends unnamed.TaskException {

	public WalletException() {

	}

	public WalletException(byte flag) {
		super((unnamed.HttpResponse2) null);
	}

	public WalletException(Throwable httpError) {
		super(httpError);
	}
}
