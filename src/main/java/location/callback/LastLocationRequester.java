/*
 * Maybe source that, per subscription, connects a HuaweiApiClient whose
 * ConnectionLastLocationCallbacks finish the Maybe with the last location or with nothing.
 */
package location.callback;

import android.content.Context;

import com.huawei.hms.api.HuaweiApiClient;

import app.dispatch2.CallbackHandler;

public abstract class LastLocationRequester implements io.reactivex.rxjava3.core.MaybeOnSubscribe {
    public final Context context;

    public LastLocationRequester(Context context) {
        this.context = context;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.MaybeEmitter locationCallback) {
        // Failed connections reach the emitter through a CallbackHandler in mode 13.
        HuaweiApiClient build = new HuaweiApiClient.Builder(this.context).addConnectionCallbacks(new ConnectionLastLocationCallbacks(this, locationCallback)).addOnConnectionFailedListener(new CallbackHandler(locationCallback, 13)).build();
        try {
            build.connect(0);
        } catch (Throwable th) {
            locationCallback.onError(th);
        }
        // Disposing the Maybe disconnects this subscription's client via ClientDisconnector mode
        // 0.
        locationCallback.setCancellable(new ClientDisconnector(0, build));
    }
}
