/*
 * TrackingParam holding its source as an untyped Object, so any value is accepted.
 */
package courier.tracking;

import message.MessageData;

public final class TrackingSourceParam implements TrackingParam {
    public final Object source;

    public TrackingSourceParam(Object messageData) {
        this.source = messageData;
    }
}
