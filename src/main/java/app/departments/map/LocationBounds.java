/*
 * Holds two fixed LatLon points, from and to, as an immutable LocationState, kept in constructor
 * argument order.
 */
package app.departments.map;

import ru.lanlalix.domain.entity.departments.LatLon;

public final class LocationBounds extends LocationState {
    public final LatLon from;
    public final LatLon to;

    public LocationBounds(LatLon latlon1, LatLon latlon2) {
        this.from = latlon1;
        this.to = latlon2;
    }
}
