package app.rx;

import app.navigation.NavigationTarget;

/**
 * Event asking the screen to navigate to the given target.
 */
public final class RouteAction extends SettingsIntent {
    public final NavigationTarget route;

    public RouteAction(NavigationTarget navigationTarget) {
        this.route = navigationTarget;
    }
}
