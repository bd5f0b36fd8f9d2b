/*
 * Mutable holder pairing an HMS Status with LocationSettingsStates; both fields start null.
 */
package app.location.result;

import com.huawei.hms.location.LocationSettingsStates;
import com.huawei.hms.support.api.client.Status;

public final class LocationSettingsResult {
    public Status status;
    public LocationSettingsStates settingsStates;
}
