// Stand-in for Huawei HMS Core SMS retriever (not served here): the user-consent SMS reader.
package com.huawei.hms.support.sms

import android.app.Activity
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException

/**
 * Asks the user's consent to read one verification SMS. Without HMS Core no SMS is ever read.
 */
object ReadSmsManager {

    /**
     * Returns a task that failed with an [ApiException], so the listener the app adds hears of
     * the failure. [activity] and [phoneNumber] are not used.
     */
    @JvmStatic
    fun startConsent(activity: Activity, phoneNumber: String?): Task<Void> =
        Task.failed(ApiException.serviceMissing())
}
