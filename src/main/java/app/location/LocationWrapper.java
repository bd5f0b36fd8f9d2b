/*
 * Adapts the location held by a LocationRequestHolder into a JalleRaLocation, reading it afresh on
 * every call.
 */
package app.location;

import jallera.JalleRaLocation;

import ru.lanlalix.domain.entity.departments.LatLon;

import app.device.LocationRequestHolder;

public final class LocationWrapper {
    public final LocationRequestHolder source;

    public LocationWrapper(LocationRequestHolder source) {
        this.source = source;
    }
    /**
     * Never returns null; a missing location yields a wrapper around null.
     */
    public final JalleRaLocation wrapLocation() {
        LatLon loc = source.getLocation();
        if (loc != null) return new JalleRaLocation(loc);
        return new JalleRaLocation(null);
    }
}
