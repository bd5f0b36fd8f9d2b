/*
 * Holds a fixed LatLon together with a text label, as one immutable kind of LocationState.
 */
package app.departments.map;

import ru.lanlalix.domain.entity.departments.LatLon;

public final class LabeledLocation extends LocationState {
    public final LatLon location;
    public final String label;

    public LabeledLocation(LatLon location, String label) {
        this.location = location;
        this.label = label;
    }
}
