package app.analytics.impl;

import analytics.AnalyticsTracker;

import android.os.Bundle;

import app.background.BackgroundTask;
import app.ui2.PreferenceProperty;

import bridge.FirebaseBridge;

import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.v0_2;
import com.google.android.gms.internal.measurement.y0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.Set;

import logging.AppLogger;

import textinput.TextInputPlatform;

/**
 * Mirrors every call to Firebase Analytics. User id changes are also passed to the bridge
 * platform's common workers.
 */
public final class FirebaseAnalyticsTracker implements AnalyticsTracker {
    public final FirebaseAnalytics firebaseAnalytics;
    public final FirebaseBridge firebaseBridge;

    public FirebaseAnalyticsTracker(FirebaseAnalytics firebaseAnalytics, FirebaseBridge firebaseBridge) {
        this.firebaseAnalytics = firebaseAnalytics;
        this.firebaseBridge = firebaseBridge;
    }

    @Override
    public void setUserId(String str) {
        i1_2 measurement = this.firebaseAnalytics.a;
        measurement.c(new y0_2(measurement, str));
        TextInputPlatform platform = this.firebaseBridge.platform;
        // Task code 15 is also used by logout. A null str throws at concat only after this submit.
        platform.workers.common.submit(new BackgroundTask(15, platform, str));
        AppLogger.logger.log("Firebase set userId -> ".concat(str));
    }

    @Override
    public void logEvent(String name, Map map) {
        AppLogger.logger.log("Track analytic event to Firebase with name: " + name + " / params " + map);
        // A null map sends a null bundle, not an empty one.
        Bundle bundle = null;
        if (map != null) {
            bundle = new Bundle();
            // Keys are cast to String, so a map with any other key type throws ClassCastException.
            for (Map.Entry obj : (Set<Map.Entry>) map.entrySet()) {
                PreferenceProperty.putBundleValue((String) obj.getKey(), bundle, obj.getValue());
            }
        }
        i1_2 measurement = this.firebaseAnalytics.a;
        measurement.c(new v0_2(measurement, null, name, bundle, false));
    }

    @Override
    public void setUserProperty(String str) {
        i1_2 measurement = this.firebaseAnalytics.a;
        // The property key version_name matches the one the AppMetrica tracker uses.
        measurement.c(new v0_2(measurement, null, "version_name", str, false));
        AppLogger.logger.log("Firebase userProperty has set -> version_name: ".concat(str));
    }

    @Override
    public void logout() {
        AppLogger.logger.log("Firebase removed userId");
        i1_2 measurement = this.firebaseAnalytics.a;
        // The measurement side gets null here, while the bridge below gets an empty string.
        measurement.c(new y0_2(measurement, null));
        TextInputPlatform platform = this.firebaseBridge.platform;
        platform.workers.common.submit(new BackgroundTask(15, platform, ""));
    }
}
