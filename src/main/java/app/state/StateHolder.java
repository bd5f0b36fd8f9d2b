package app.state;

import analytics.AnalyticsHub;

/**
 * Holds a single {@link AnalyticsHub} reference.
 */
public final class StateHolder {

	public final AnalyticsHub state;

    public StateHolder(final AnalyticsHub state) {
        this.state = state;
    }
}
