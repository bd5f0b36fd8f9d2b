/*
 * Holds one shared static u2_2 instance, built from t1.h_2 with argument 10.
 */
package stacktrace;

import app.core.u2_2;

public abstract class DefaultSettingsHolder {
    public static final u2_2 defaultSettings = new u2_2(new t1.h_2(10));
}
