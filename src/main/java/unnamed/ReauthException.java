/*
 * Task failure that can carry an HTTP response. getMessage returns a fixed credentials message
 * when intent is non-null, and the base message otherwise.
 */
package unnamed;

import android.content.Intent;

public final class ReauthException extends TaskException {

    private Intent intent;

    public ReauthException() {

    }

    public ReauthException(final HttpResponse2 response) {
        super(response);
    }

    @Override
    public final String getMessage() {
        return (intent != null ? "User needs to (re)enter credentials." : super.getMessage());
    }
}
