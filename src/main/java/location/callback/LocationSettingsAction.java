/*
 * SettingsRequester that carries the LocationSettingsRequest checked once the client connects;
 * SettingsConnectionCallbacks casts its owner to this class to reach that request and the context.
 */
package location.callback;

import android.content.Context;

import com.huawei.hms.location.LocationSettingsRequest;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class LocationSettingsAction extends SettingsRequester {
    public static final HashMap cache = new HashMap();
    public WeakReference activityRef;
    public final LocationSettingsRequest settingsRequest;

    public LocationSettingsAction(Context context, LocationSettingsRequest locationSettingsRequest) {
        super(context);
        this.settingsRequest = locationSettingsRequest;
    }
}
