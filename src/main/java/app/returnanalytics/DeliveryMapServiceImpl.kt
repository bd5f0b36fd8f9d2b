package app.returnanalytics

import analytics.AnalyticsHub

/**
 * [DeliveryMapService] over the app's [analyticsHub]; [isListScreen] says whether the return's
 * departments are shown as a list (else on the card), which names the events logged.
 */
class DeliveryMapServiceImpl(val analyticsHub: AnalyticsHub) : DeliveryMapService {

    /** True while the departments list is shown; the card by default. */
    var isListScreen: Boolean = false
}
