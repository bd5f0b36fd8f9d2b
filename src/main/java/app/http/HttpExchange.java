package app.http;

import java.io.IOException;

import app.io.DataSink;
import app.io.DataSource;

import app.net.ArgumentFragment;
import app.net.HttpResponse;
import app.net.ResponseBuilder;

/**
 * Of these methods, only writeRequest and readResponseHeaders declare IOException, so callers must
 * handle it around those calls.
 */
public interface HttpExchange {
    CallBridge getCall();

    DataSink createRequestBody(ArgumentFragment request, long contentLength);

    DataSource openResponseBody(HttpResponse response);

    ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;

    long getContentLength(HttpResponse response);

    void writeRequest(ArgumentFragment request) throws IOException;

    void finishRequest();

    void prepare();

    boolean isReusable();

    void cancel();
}
