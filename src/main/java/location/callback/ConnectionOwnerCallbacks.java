/*
 * Connection callbacks that start continuous location updates into an Observable after the
 * HuaweiApiClient connects, or fail it if the connection is suspended. ContextLocationRequester
 * registers them, but onConnected casts the owner to ModuleXReflectionSource and reads its
 * clientContext and locationRequest, so the owner must be that subclass.
 */
package location.callback;

import android.os.Looper;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.location.LocationServices;

public final class ConnectionOwnerCallbacks implements HuaweiApiClient.ConnectionCallbacks {
    public final io.reactivex.rxjava3.core.ObservableEmitter callback;
    public final ContextLocationRequester owner;

    public ConnectionOwnerCallbacks(ContextLocationRequester contextLocationRequester, io.reactivex.rxjava3.core.ObservableEmitter requestCallback) {
        this.owner = contextLocationRequester;
        this.callback = requestCallback;
    }

    @Override
    public final void onConnected() {
        ModuleXReflectionSource locationUpdateClient = (ModuleXReflectionSource) this.owner;
        io.reactivex.rxjava3.core.ObservableEmitter requestCallback = this.callback;
        // Two separate ObservableLocationCallback objects wrap the same emitter: the mode 0 one is
        // kept in the owner's callback field and the mode 1 one is registered for updates.
        ObservableLocationCallback observableLocationCallback = new ObservableLocationCallback(requestCallback, 0);
        locationUpdateClient.callback = observableLocationCallback;
        ObservableLocationCallback observableLocationCallback2 = new ObservableLocationCallback(requestCallback, 1);
        LocationServices.getFusedLocationProviderClient(locationUpdateClient.clientContext)
                .requestLocationUpdates(locationUpdateClient.locationRequest, observableLocationCallback2, Looper.getMainLooper());
    }

    @Override
    public final void onConnectionSuspended(int i) {
        io.reactivex.rxjava3.core.ObservableEmitter requestCallback = this.callback;
        String num = Integer.toString(i);
        requestCallback.onError(new Exception(num));
    }
}
