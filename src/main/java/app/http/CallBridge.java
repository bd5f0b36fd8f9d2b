/*
 * Call-side operations reached through HttpExchange.getCall: release, cancel, failure reporting
 * and route lookup.
 */
package app.http;

import okhttp3.internal.connection.RealCall;

import java.io.IOException;

import okhttp3.Route;

public interface CallBridge {
    void release();

    void reportFailure(RealCall textInputPlatform, IOException exchange);

    Route getBody();

    void cancel();
}
