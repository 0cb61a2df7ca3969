/*
 * Checked exception for task failures that can carry an ErrorInfo. Built from an HTTP response it
 * copies the status code and body into that ErrorInfo; the other constructors set or leave cause
 * null.
 */
package unnamed;

public class TaskException extends Exception {

    /**
     * This public field is separate from Throwable.getCause, which only the Throwable constructor
     * sets.
     */
    public final ErrorInfo cause;
    
    public TaskException() {
        super();
        this.cause = null;
    }

    public TaskException(Throwable e) {
        super(e);
        this.cause = null;
    }

    public TaskException(ErrorInfo errorInfo) {
        super();
        this.cause = errorInfo;
    }

    public TaskException(HttpResponse2 response) {
        super();
        this.cause = new ErrorInfo(response.statusCode, response.body);
    }

}
