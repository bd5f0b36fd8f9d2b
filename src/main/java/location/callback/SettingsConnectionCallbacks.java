/*
 * Connection callbacks that run a location settings check after a HuaweiApiClient connects and
 * pass the outcome on through the nn.a_2 callback. The owner must be a LocationSettingsAction,
 * since onConnected casts to it for its context and settingsRequest.
 */
package location.callback;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.location.LocationServices;

import app.tasks.TaskCompletionHandler;

public final class SettingsConnectionCallbacks implements HuaweiApiClient.ConnectionCallbacks {
    public final nn.a_2 callback;
    public final SettingsRequester owner;

    public SettingsConnectionCallbacks(SettingsRequester settingsRequester, nn.a_2 settingsCallback) {
        this.owner = settingsRequester;
        this.callback = settingsCallback;
    }

    @Override
    public final void onConnected() {
        LocationSettingsAction locationSettingsAction = (LocationSettingsAction) this.owner;
        zg.e_2 settingsTask = LocationServices.getSettingsClient(locationSettingsAction.context).checkLocationSettings(locationSettingsAction.settingsRequest);
        // The mode 6 TaskCompletionHandler gets both the action and the callback, and the settings
        // task receives it together with the executor read from zg.g_2.c.b.
        TaskCompletionHandler completionHandler = new TaskCompletionHandler(6, locationSettingsAction, this.callback);
        ah.d_2 taskImpl = (ah.d_2) settingsTask;
        ah.a_2 executor = zg.g_2.c.b;
        taskImpl.g(new ah.c_2(executor, completionHandler));
    }

    @Override
    public final void onConnectionSuspended(int i) {
        nn.a_2 settingsCallback = this.callback;
        String num = Integer.toString(i);
        settingsCallback.a(new Exception(num));
    }
}
