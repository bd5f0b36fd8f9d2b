/*
 * Observable source that connects a new HuaweiApiClient on each subscription and relies on
 * ConnectionOwnerCallbacks to push location updates into the emitter.
 */
package location.callback;

import android.content.Context;

import com.huawei.hms.api.HuaweiApiClient;

import app.dispatch2.CallbackHandler;

import cancellers.ClientCanceller;

public abstract class ContextLocationRequester implements io.reactivex.rxjava3.core.ObservableOnSubscribe {
    public final Context context;

    public ContextLocationRequester(Context context) {
        this.context = context;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter requestCallback) {
        // Connection failures go to a CallbackHandler with mode 12, which receives the same
        // emitter.
        HuaweiApiClient build = new HuaweiApiClient.Builder(this.context).addConnectionCallbacks(new ConnectionOwnerCallbacks(this, requestCallback)).addOnConnectionFailedListener(new CallbackHandler(requestCallback, 12)).build();
        try {
            build.connect(0);
        } catch (Throwable th) {
            requestCallback.onError(th);
        }
        // Ties a ClientCanceller for this client to requestCallback.
        requestCallback.setCancellable(new ClientCanceller(this, build, 1));
    }
}
