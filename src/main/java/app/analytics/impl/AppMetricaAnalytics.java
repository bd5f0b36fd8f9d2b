/*
 * Forwards analytics calls to the AppMetrica SDK and writes a log line for each. setUserId and
 * logout share the user profile id, which logout clears by passing null. setUserProperty sends its
 * value as the custom string attribute version_name in a user profile report.
 */
package app.analytics.impl;

import analytics.AnalyticsTracker;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.profile.Attribute;
import io.appmetrica.analytics.profile.UserProfile;

import java.util.Map;

import logging.AppLogger;

public final class AppMetricaAnalytics implements AnalyticsTracker {
    @Override
    public void setUserId(String str) {
        AppMetrica.setUserProfileID(str);
        // A null str has already reached AppMetrica by this point, and concat then throws
        // NullPointerException.
        AppLogger.logger.log("AppMetrica set userId -> ".concat(str));
    }

    @Override
    public void logEvent(String name, Map map) {
        AppLogger.logger.log("Track analytic event to AppMetrica with name: " + name + " / params " + map);
        AppMetrica.reportEvent(name, map);
    }

    @Override
    public void setUserProperty(String value) {
        UserProfile profile = UserProfile.newBuilder()
                .apply(Attribute.customString("version_name").withValue(value))
                .build();
        AppMetrica.reportUserProfile(profile);
        AppLogger.logger.log("AppMetrica userProperty has set -> version_name: ".concat(value));
    }

    @Override
    public void logout() {
        AppLogger.logger.log("AppMetrica removed userId");
        AppMetrica.setUserProfileID(null);
    }
}
