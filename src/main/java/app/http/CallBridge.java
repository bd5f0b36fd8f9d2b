package app.http;

import app.call.TextInputPlatform;

import java.io.IOException;

import app.net.ConnectionRoute;

/**
 * Failures are passed on together with the IOException that caused them.
 */
public interface CallBridge {
    void release();

    void reportFailure(TextInputPlatform textInputPlatform, IOException exchange);

    ConnectionRoute getBody();

    void cancel();
}
