package returns

import analytics.AnalyticsHub

/**
 * The return's analytics as the order detail uses them: [analytics] logs the return events, and
 * [isPending] tells whether a return tap is still to be reported (the detail clears it when the
 * user opens the return).
 */
class ReturnAnalytics(val analytics: AnalyticsHub) {

    var isPending = false
}
