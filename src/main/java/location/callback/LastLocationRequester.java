package location.callback;

import android.content.Context;

import com.huawei.hms.api.HuaweiApiClient;

import app.dispatch2.CallbackHandler;

public abstract class LastLocationRequester implements dn.e_2 {
    public final Context context;

    public LastLocationRequester(Context context) {
        this.context = context;
    }

    @Override
    public final void a(ln.a_2 locationCallback) {
        // Connection failures go to CallbackHandler in mode 13.
        HuaweiApiClient build = new HuaweiApiClient.Builder(this.context).addConnectionCallbacks(new ConnectionLastLocationCallbacks(this, locationCallback)).addOnConnectionFailedListener(new CallbackHandler(locationCallback, 13)).build();
        try {
            build.connect(0);
        } catch (Throwable th) {
            locationCallback.c(th);
        }
        // Cancelling the callback disconnects this client.
        hn.b_2.c(locationCallback, new hn.a_2(new ClientDisconnector(0, build)));
    }
}
