/*
 * Exposes one shared instance of this member-less AppUtils subclass.
 */
package app.provider;

import app.util2.AppUtils;

public final class DefaultDataProvider extends AppUtils {
    public static final DefaultDataProvider instance = new DefaultDataProvider();
}
