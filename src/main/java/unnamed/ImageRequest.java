package unnamed;

import java.util.Hashtable;

/**
 * One HTTP POST of the wallet protocol: the address, the body bytes and extra headers.
 */
public final class ImageRequest {
    public final String url;
    public final byte[] data;
    public final Hashtable headers = new Hashtable();

    public ImageRequest(String url, byte[] data) {
        this.url = url;
        this.data = data;
    }

    public final void setHeader(String name, String value) {
        headers.put(name, value);
    }
}
