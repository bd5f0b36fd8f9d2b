/*
 * TrackingParam that keeps a MessageData reference as its source, unchanged.
 */
package courier.tracking;

import message.MessageData;

public final class CourierSourceParam implements TrackingParam {
    public final MessageData source;

    public CourierSourceParam(MessageData courierSource) {
        this.source = courierSource;
    }
}
