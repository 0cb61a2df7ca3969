/*
 * Task exception subtype whose three constructors pass nothing, a cause or an HTTP response
 * straight on to TaskException.
 */
package unnamed;

public final class BusinessException extends TaskException {
    public BusinessException() {
    }

    public BusinessException(Throwable e) {
        super(e);
    }

    public BusinessException(HttpResponse2 response) {
        super(response);
    }
}
