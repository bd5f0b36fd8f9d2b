// Stand-in for Huawei HMS Push Kit (not served here): the service that receives pushes and tokens.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * The base of the app's push service. Each call is a hook that does nothing until overridden;
 * the stand-in never calls them, since without HMS Core no push or token arrives.
 */
public class HmsMessageService extends Service {

    /** Binding is not offered. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A push message arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** The upstream message with id {@code msgId} was sent. */
    public void onMessageSent(String msgId) {
    }

    /** A new push token was issued. */
    public void onNewToken(String token) {
    }

    /** A new push token was issued, with extra data in {@code bundle}. */
    public void onNewToken(String token, Bundle bundle) {
    }

    /** Sending the upstream message with id {@code msgId} failed with {@code exception}. */
    public void onSendError(String msgId, Exception exception) {
    }

    /** Getting a push token failed with {@code exception}. */
    public void onTokenError(Exception exception) {
    }
}
