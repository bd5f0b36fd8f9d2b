package location.callback;

import android.location.Location;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.location.LocationServices;

public final class ConnectionLastLocationCallbacks implements HuaweiApiClient.ConnectionCallbacks {
    public final ln.a_2 callback;
    public final LastLocationRequester owner;

    public ConnectionLastLocationCallbacks(LastLocationRequester lastLocationRequester, ln.a_2 locationCallback) {
        this.owner = lastLocationRequester;
        this.callback = locationCallback;
    }

    @Override
    public final void onConnected() {
        // Owner must be a ContextLocationClient; the task result is read directly through c().
        Location location = (Location) LocationServices.getFusedLocationProviderClient(((ContextLocationClient) this.owner).clientContext).getLastLocation()
                .c();
        ln.a_2 locationCallback = this.callback;
        // A null last location is reported through a() instead of d().
        if (location != null) {
            locationCallback.d(location);
        } else {
            locationCallback.a();
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        ln.a_2 locationCallback = this.callback;
        // The suspension cause code becomes the exception message.
        String num = Integer.toString(i);
        locationCallback.c(new Exception(num));
    }
}
