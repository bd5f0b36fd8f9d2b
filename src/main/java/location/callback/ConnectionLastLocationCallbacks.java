/*
 * Connection callbacks that, once a HuaweiApiClient connects, read the last known location and end
 * a Maybe with it. LastLocationRequester registers them, and the owner must be a
 * ContextLocationClient because onConnected casts to it to get clientContext.
 */
package location.callback;

import android.location.Location;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.location.LocationServices;

public final class ConnectionLastLocationCallbacks implements HuaweiApiClient.ConnectionCallbacks {
    public final io.reactivex.rxjava3.core.MaybeEmitter callback;
    public final LastLocationRequester owner;

    public ConnectionLastLocationCallbacks(LastLocationRequester lastLocationRequester, io.reactivex.rxjava3.core.MaybeEmitter locationCallback) {
        this.owner = lastLocationRequester;
        this.callback = locationCallback;
    }

    @Override
    public final void onConnected() {
        // Any other LastLocationRequester subclass as owner would fail this cast with
        // ClassCastException.
        Location location = (Location) LocationServices.getFusedLocationProviderClient(((ContextLocationClient) this.owner).clientContext).getLastLocation()
                .c();
        io.reactivex.rxjava3.core.MaybeEmitter locationCallback = this.callback;
        // A null last location is reported through onComplete() instead of onSuccess().
        if (location != null) {
            locationCallback.onSuccess(location);
        } else {
            locationCallback.onComplete();
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        io.reactivex.rxjava3.core.MaybeEmitter locationCallback = this.callback;
        // The suspension cause becomes the error message, so cause 2 yields an Exception with
        // message "2".
        String num = Integer.toString(i);
        locationCallback.onError(new Exception(num));
    }
}
