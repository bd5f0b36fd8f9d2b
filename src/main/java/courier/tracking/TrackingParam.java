/*
 * Memberless marker extending Provider, implemented by CourierSourceParam, TrackingSourceParam and
 * TrackingTextParam.
 */
package courier.tracking;

import ui.text.Provider;

public interface TrackingParam extends Provider {
}
