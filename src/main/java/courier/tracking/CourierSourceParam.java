package courier.tracking;

import couriers.CourierSource;

/**
 * Wraps a CourierSource as a tracking parameter, fixed at construction.
 */
public final class CourierSourceParam implements TrackingParam {
    public final CourierSource source;

    public CourierSourceParam(CourierSource courierSource) {
        this.source = courierSource;
    }
}
