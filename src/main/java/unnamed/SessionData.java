/*
 * Holds the session id that the wallet response handler copies in after an init response with a
 * positive id.
 */
package unnamed;

public final class SessionData {
    public long sessionId;
    private int count = 0;
}
