// Stand-in for Huawei HMS Core (not served here): the error an HMS call fails with.
package com.huawei.hms.common

/**
 * Thrown, or carried by a failed task, when an HMS call can't be served.
 *
 * @property statusCode the HMS status code of the failure
 */
class ApiException(val statusCode: Int, message: String) : Exception(message) {

    companion object {
        /** The status code for "HMS Core is not installed", which every stand-in call fails with. */
        internal const val SERVICE_MISSING = 1

        /** The error of a call made on a device without HMS Core. */
        internal fun serviceMissing(): ApiException =
            ApiException(SERVICE_MISSING, "HMS Core is not installed on this device.")
    }
}
