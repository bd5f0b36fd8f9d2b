package courier.tracking;

import message.MessageData;

/**
 * Wraps a MessageData as a tracking parameter, fixed at construction.
 */
public final class TrackingSourceParam implements TrackingParam {
    public final MessageData source;

    public TrackingSourceParam(MessageData messageData) {
        this.source = messageData;
    }
}
