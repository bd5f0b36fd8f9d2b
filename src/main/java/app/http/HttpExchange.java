/*
 * Declares the operations of one HTTP exchange: writing the request and streaming its body through
 * a sink, finishing the request, reading response headers, opening the response body source, and
 * querying content length. It also exposes cancellation, a reuse check and the CallBridge for the
 * call.
 */
package app.http;

import java.io.IOException;

import okio.Sink;
import okio.Source;

import okhttp3.Request;
import okhttp3.Response;

public interface HttpExchange {
    CallBridge getCall();

    Sink createRequestBody(Request request, long contentLength);

    Source openResponseBody(Response response);

    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    long getContentLength(Response response);

    void writeRequest(Request request) throws IOException;

    void finishRequest();

    void prepare();

    boolean isReusable();

    void cancel();
}
