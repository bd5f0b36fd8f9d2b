/*
 * Holds six map marker icons, each built from context only when its Lazy value is first read.
 * Every Lazy wraps a MarkerIconProvider given this object and an index from 0 to 5, which picks
 * the drawable.
 */
package app.map.marker;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MapMarkerIcons {
    public final Lazy closedIcon;
    public final Lazy courierIcon;
    public final Lazy destinationIcon;
    public final Context context;
    public final Lazy myLocationIcon;
    public final Lazy pinIcon;
    public final Lazy pinSelectedIcon;

    public MapMarkerIcons(Context context) {
        // context is set before the providers are made; they read owner.context only when invoked.
        this.context = context;

        this.pinIcon = LazyKt.lazy(new MarkerIconProvider(this, 0));
        this.pinSelectedIcon = LazyKt.lazy(new MarkerIconProvider(this, 1));
        this.closedIcon = LazyKt.lazy(new MarkerIconProvider(this, 2));
        this.myLocationIcon = LazyKt.lazy(new MarkerIconProvider(this, 3));
        this.destinationIcon = LazyKt.lazy(new MarkerIconProvider(this, 4));
        this.courierIcon = LazyKt.lazy(new MarkerIconProvider(this, 5));
    }
}
