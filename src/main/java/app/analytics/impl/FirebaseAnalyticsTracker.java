package app.analytics.impl;

import analytics.AnalyticsTracker;

import android.os.Bundle;

import app.ui2.PreferenceProperty;

import bridge.FirebaseBridge;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.Set;

import logging.AppLogger;

/**
 * Mirrors every call to Firebase Analytics. User id changes are also passed to the crash
 * reporter ({@link FirebaseBridge}), so crash reports name the user.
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
        this.firebaseAnalytics.setUserId(str);
        // The crash reports get the same id; logout sets it empty. A null str throws at concat
        // only after this call.
        this.firebaseBridge.setUserId(str);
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
        this.firebaseAnalytics.logEvent(name, bundle);
    }

    @Override
    public void setUserProperty(String str) {
        // The property key version_name matches the one the AppMetrica tracker uses.
        this.firebaseAnalytics.setUserProperty("version_name", str);
        AppLogger.logger.log("Firebase userProperty has set -> version_name: ".concat(str));
    }

    @Override
    public void logout() {
        AppLogger.logger.log("Firebase removed userId");
        // The measurement side gets null here, while the bridge below gets an empty string.
        this.firebaseAnalytics.setUserId(null);
        this.firebaseBridge.setUserId("");
    }
}
