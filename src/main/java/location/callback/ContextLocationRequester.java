package location.callback;

import android.content.Context;

import com.huawei.hms.api.HuaweiApiClient;

import app.dispatch2.CallbackHandler;

import cancellers.ClientCanceller;

public abstract class ContextLocationRequester implements dn.c_2 {
    public final Context context;

    public ContextLocationRequester(Context context) {
        this.context = context;
    }

    @Override
    public final void c(kn.a_2 requestCallback) {
        // Connection failures go to CallbackHandler in mode 12.
        HuaweiApiClient build = new HuaweiApiClient.Builder(this.context).addConnectionCallbacks(new ConnectionOwnerCallbacks(this, requestCallback)).addOnConnectionFailedListener(new CallbackHandler(requestCallback, 12)).build();
        try {
            build.connect(0);
        } catch (Throwable th) {
            requestCallback.c(th);
        }
        // Ties a ClientCanceller for this client to requestCallback.c.
        hn.b_2.c(requestCallback.c, new hn.a_2(new ClientCanceller(this, build, 1)));
    }
}
