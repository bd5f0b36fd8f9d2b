/*
 * Holds one analytics hub, exposed as the public client field.
 */
package app.client.holder;

import analytics.AnalyticsHub;

public final class ApiHolder {
    public final AnalyticsHub client;

    public ApiHolder(AnalyticsHub analyticsHub) {
        this.client = analyticsHub;
    }
}
