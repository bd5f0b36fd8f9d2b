package app.map.marker;

import android.content.Context;

import base.LazyValue;

import lazy.LazyFactory;

/**
 * Holds one lazily built marker icon per pin kind, all made from the same context.
 */
public final class MapMarkerIcons {
    public final LazyValue closedIcon;
    public final LazyValue courierIcon;
    public final LazyValue destinationIcon;
    public final Context context;
    public final LazyValue myLocationIcon;
    public final LazyValue pinIcon;
    public final LazyValue pinSelectedIcon;

    public MapMarkerIcons(Context context) {
        this.context = context;

        // Indexes follow the switch in MarkerIconProvider: 0 is the plain pin through 4, the
        // destination pin. Index 5 hits its default, the courier pin.
        this.pinIcon = LazyFactory.create(new MarkerIconProvider(this, 0));
        this.pinSelectedIcon = LazyFactory.create(new MarkerIconProvider(this, 1));
        this.closedIcon = LazyFactory.create(new MarkerIconProvider(this, 2));
        this.myLocationIcon = LazyFactory.create(new MarkerIconProvider(this, 3));
        this.destinationIcon = LazyFactory.create(new MarkerIconProvider(this, 4));
        this.courierIcon = LazyFactory.create(new MarkerIconProvider(this, 5));
    }
}
