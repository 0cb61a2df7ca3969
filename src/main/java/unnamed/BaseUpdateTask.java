/*
 * Exception subtype whose constructors only pass an optional ErrorInfo to TaskException.
 */
package unnamed;

public final class BaseUpdateTask extends TaskException {

    public BaseUpdateTask(ErrorInfo errorInfo) {
        super(errorInfo);
    }

    public BaseUpdateTask() {

    }
}
