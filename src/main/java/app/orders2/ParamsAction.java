/*
 * DirectionsBase kind that carries one AppUtils value as its payload.
 */
package app.orders2;

import app.util2.AppUtils;

public final class ParamsAction extends DirectionsBase {
    public final AppUtils payload;

    public ParamsAction(AppUtils appUtils) {
        this.payload = appUtils;
    }
}
