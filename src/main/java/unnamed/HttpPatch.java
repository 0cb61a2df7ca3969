/*
 * Apache HttpClient request type that sends the PATCH method with an entity body. The String
 * constructor parses the URL with URI.create, which throws IllegalArgumentException on malformed
 * input.
 */
package unnamed;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

public final class HttpPatch extends HttpEntityEnclosingRequestBase {

    public HttpPatch() {
        super();
    }

    public HttpPatch(final String url) {
        super();
        setURI(URI.create(url));
    }

    @Override
    public final String getMethod() {
        return "PATCH";
    }
}
