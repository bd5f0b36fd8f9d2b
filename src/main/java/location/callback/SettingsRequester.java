/*
 * Connects a HuaweiApiClient for each call to b, wiring SettingsConnectionCallbacks and a mode 14
 * CallbackHandler to the same nn.a_2 callback.
 */
package location.callback;

import android.content.Context;

import com.huawei.hms.api.HuaweiApiClient;

import app.dispatch2.CallbackHandler;

public abstract class SettingsRequester implements dn.h_2 {
    public final Context context;

    public SettingsRequester(Context context) {
        this.context = context;
    }

    @Override
    public final void b(nn.a_2 settingsCallback) {
        HuaweiApiClient build = new HuaweiApiClient.Builder(this.context).addConnectionCallbacks(new SettingsConnectionCallbacks(this, settingsCallback)).addOnConnectionFailedListener(new CallbackHandler(settingsCallback, 14)).build();
        try {
            build.connect(0);
        } catch (Throwable th) {
            // An exception from connect goes to the callback's a method, and the
            // ClientDisconnector wrapper is still attached afterwards.
            settingsCallback.a(th);
        }
        hn.b_2.c(settingsCallback, new hn.a_2(new ClientDisconnector(1, build)));
    }
}
