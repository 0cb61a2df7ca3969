package unnamed;

/**
 * What a failed request left behind: the HTTP status and the answer's bytes.
 */
public final class ErrorInfo {
    public final int statusCode;
    public final byte[] data;

    public ErrorInfo(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}
