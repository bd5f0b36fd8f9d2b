/*
 * Holds one shared static u2_2 instance, built from t1.h_2 with argument 11.
 */
package stacktrace;

import app.core.u2_2;

public abstract class AlternateSettingsHolder {
    public static final u2_2 alternateSettings = new u2_2(new t1.h_2(11));
}
