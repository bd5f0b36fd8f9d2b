/*
 * TrackingParam that wraps one string value as passed in.
 */
package courier.tracking;

public final class TrackingTextParam implements TrackingParam {
    public final String value;

    public TrackingTextParam(String str) {
        this.value = str;
    }
}
