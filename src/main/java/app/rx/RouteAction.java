/*
 * Settings event carrying a Route, such as Route.AUTH from checkAuth.
 */
package app.rx;

import app.route.Route;

public final class RouteAction extends SettingsIntent {
    public final Route route;

    public RouteAction(Route navigationTarget) {
        this.route = navigationTarget;
    }
}
