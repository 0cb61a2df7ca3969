/*
 * Sends a BaseRequest with extra parameters and returns the raw HttpResponse, or throws
 * IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;

public interface HttpRequester {
    HttpResponse send(BaseRequest request, Map params) throws IOException;
}
