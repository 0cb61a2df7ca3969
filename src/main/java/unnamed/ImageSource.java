package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;

/**
 * One HTTP request on an HttpClient, read like a URL connection: set headers, connect (which may be
 * tried again), then read the status, headers and body of the answer.
 */
final class ImageSource {
	private final HttpClient client;
	private final HttpRequestBase request;
	private HttpResponse response;

	ImageSource(HttpClient client, HttpRequestBase request) {
		this.client = client;
		this.request = request;
	}

	final void setRequestProperty(String name, String value) {
		request.setHeader(name, value);
	}

	/** Sends the request and returns the status code; a previous answer is released first. */
	final int connect() throws IOException {
		if (response != null && response.getEntity() != null) {
			response.getEntity().consumeContent();
		}
		response = client.execute(request);
		return getResponseCode();
	}

	final int getResponseCode() {
		return response == null ? -1 : response.getStatusLine().getStatusCode();
	}

	final long getContentLength() {
		HttpEntity entity = response == null ? null : response.getEntity();
		return entity == null ? -1 : entity.getContentLength();
	}

	final String getHeaderField(String name) {
		Header header = response == null ? null : response.getFirstHeader(name);
		return header == null ? null : header.getValue();
	}

	final InputStream getInputStream() throws IOException {
		HttpEntity entity = response == null ? null : response.getEntity();
		return entity == null ? null : entity.getContent();
	}
}
