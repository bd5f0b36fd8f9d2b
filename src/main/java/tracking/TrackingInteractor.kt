package tracking

import analytics.AnalyticsHub
import returns.ReturnAnalytics

/**
 * The order detail's analytics: [analytics] logs the detail's events; the payment and return
 * events that the detail starts go through [payAnalytics] and [returnAnalytics], which log to the
 * same hub.
 */
class TrackingInteractor(val analytics: AnalyticsHub) {

    /** The payment's events (the pay button): logged through this interactor's hub. */
    val payAnalytics: TrackingInteractor get() = this

    /** The return's events (the return card), with the return's pending flag. */
    val returnAnalytics: Any = ReturnAnalytics(analytics)
}
