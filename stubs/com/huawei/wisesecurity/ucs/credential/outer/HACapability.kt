// Stand-in for Huawei WiseSecurity UCS (not served here): the app-supplied analytics reporting.
package com.huawei.wisesecurity.ucs.credential.outer

import android.content.Context

/**
 * Implemented by the app to report the SDK's analytics events.
 */
interface HACapability {
    /** Reports the event [eventId] with its [event] data. */
    fun onEvent(context: Context, eventId: String, event: zj.b_2)
}
