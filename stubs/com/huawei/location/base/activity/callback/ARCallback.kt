// Stand-in for Huawei HMS Location Kit internals (not served here): the activity recognition hook.
package com.huawei.location.base.activity.callback

import com.huawei.hms.location.entity.activity.ActivityRecognitionResult

/**
 * Implemented by the app to hear what activity the user is probably doing.
 */
interface ARCallback {
    /** Recognition produced [result], which may be null. */
    fun onActivityRecognition(result: ActivityRecognitionResult?)
}
