/*
 * Function0 that builds one MarkerIcon from its owner's context, picking the drawable by
 * iconIndex. MapMarkerIcons wraps one provider per index in a Kotlin Lazy, so each icon is built
 * once and then reused.
 */
package app.map.marker;

import kotlin.jvm.functions.Function0;

import icons.MarkerIcon;

import ru.lanlalix.recipient.R;

public final class MarkerIconProvider implements Function0 {
    public final MapMarkerIcons owner;
    public final int iconIndex;

    public MarkerIconProvider(MapMarkerIcons owner, int iconIndex) {
        this.owner = owner;
        this.iconIndex = iconIndex;
    }

    // iconIndex picks the drawable; any index above 4 yields the courier pin.
    @Override
    public final Object invoke() {
        switch (iconIndex) {
            case 0:
                return new MarkerIcon(owner.context, R.drawable.ic_map_point);
            case 1:
                return new MarkerIcon(owner.context, R.drawable.ic_map_point_selected);
            case 2:
                return new MarkerIcon(owner.context, R.drawable.ic_map_point_closed);
            case 3:
                return new MarkerIcon(owner.context, R.drawable.ic_map_point_my_location);
            case 4:
                return new MarkerIcon(owner.context, R.drawable.ic_map_pin_destination);
            // Negative indexes also land here, so -1 gives the courier pin just as 5 does.
            default:
                return new MarkerIcon(owner.context, R.drawable.ic_map_pin_courier);
        }
    }
}
