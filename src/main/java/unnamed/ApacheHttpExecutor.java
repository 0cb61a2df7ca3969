/*
 * Builds an Apache HttpClient request from a BaseRequest and runs it on the client given to the
 * constructor. send first picks the request class from the task's method code. For the methods
 * that carry an entity, it also attaches a Content-Type header and the body. It then copies the
 * caller's header map and the task's own headers onto the request. Last, it sets both timeouts on
 * the request's params and executes it in the calling thread, handing back the raw response.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class ApacheHttpExecutor implements HttpRequester
{
   /**
    * Each send call executes on this one client, so connection handling and reuse are whatever
    * that client was built with.
    */
   protected final HttpClient client;

   public ApacheHttpExecutor(HttpClient client)
   {
      this.client = client;
   }


   /** A body, when the request has one, goes out as the entity of POST, PUT and PATCH. */
   private static void setBody(HttpEntityEnclosingRequestBase uriRequest, byte[] body) {
       if (body != null) {
           uriRequest.setEntity(new ByteArrayEntity(body));
       }
   }

   /**
    * setHeader replaces any header of the same name, so a later call wins. Keys and values are
    * cast to String. A non-String entry throws ClassCastException partway through, leaving earlier
    * headers set and the request unsent.
    */
   private static void addHeaders(HttpUriRequest uriRequest, Map headers) {
       for (String k : (Set<String>) headers.keySet()) {
           uriRequest.setHeader(k, (String) headers.get(k));
       }
   }

    @Override
    public HttpResponse send(BaseRequest task, Map headers) throws IOException {
       Object uriRequest;
      // Codes: -1 sends POST when there is a post body and GET otherwise, 0 GET, 1 POST, 2 PUT,
      // 3 DELETE, 4 HEAD, 5 OPTIONS, 6 TRACE, 7 PATCH.
      // Any other code throws before anything is sent.
      switch (task.getMethod()) {
         case -1:
            // Only this case reads getPostBody; the explicit POST, PUT and PATCH cases read
            // getBody.
            byte[] postBody = task.getPostBody();
            if (postBody != null) {
               uriRequest = new org.apache.http.client.methods.HttpPost(task.getUrl());
               ((HttpUriRequest) uriRequest).addHeader("Content-Type", task.getBodyContentType());
               setBody((HttpEntityEnclosingRequestBase) uriRequest, postBody);
            } else {
               uriRequest = new org.apache.http.client.methods.HttpGet(task.getUrl());
            }
            break;
         case 0:
            uriRequest = new org.apache.http.client.methods.HttpGet(task.getUrl());
            break;
         case 1:
            uriRequest = new org.apache.http.client.methods.HttpPost(task.getUrl());
            ((HttpUriRequest) uriRequest).addHeader("Content-Type", task.getBodyContentType());
            setBody((HttpEntityEnclosingRequestBase) uriRequest, task.getBody());
            break;
         case 2:
            uriRequest = new org.apache.http.client.methods.HttpPut(task.getUrl());
            ((HttpUriRequest) uriRequest).addHeader("Content-Type", task.getBodyContentType());
            setBody((HttpEntityEnclosingRequestBase) uriRequest, task.getBody());
            break;
         case 3:
            uriRequest = new org.apache.http.client.methods.HttpDelete(task.getUrl());
            break;
         case 4:
            uriRequest = new org.apache.http.client.methods.HttpHead(task.getUrl());
            break;
         case 5:
            uriRequest = new org.apache.http.client.methods.HttpOptions(task.getUrl());
            break;
         case 6:
            uriRequest = new org.apache.http.client.methods.HttpTrace(task.getUrl());
            break;
         case 7:
            uriRequest = new HttpPatch(task.getUrl());
            ((HttpUriRequest) uriRequest).addHeader("Content-Type", task.getBodyContentType());
            setBody((HttpEntityEnclosingRequestBase) uriRequest, task.getBody());
            break;
         default:
            throw new IllegalStateException("Unknown request method.");
      }

      // Order matters: the task's headers are applied after the caller's map and win on duplicate
      // keys. Either map can also replace the Content-Type added in the switch.
      addHeaders((HttpUriRequest) uriRequest, headers);
      addHeaders((HttpUriRequest) uriRequest, task.getHeaders());
      HttpParams httpParams = ((HttpUriRequest) uriRequest).getParams();
       // timeouts in milliseconds
      HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
      // The connect timeout is fixed at 5000 ms, while the read timeout comes from the task. For
      // example, getTimeoutMs() of 2500 lets a slow server stall for 2.5 s before the read fails.
      HttpConnectionParams.setSoTimeout(httpParams, task.getTimeoutMs());

      // An IOException from the client, including a timeout, propagates to the caller. No response
      // is returned in that case.
      return this.client.execute((HttpUriRequest)uriRequest);
   }
}
