// Stand-in for Huawei HMS Core (not served here): the status of an HMS call.
package com.huawei.hms.support.api.client

/**
 * The outcome of an HMS call as a status code.
 */
class Status(private val statusCode: Int) {

    /** Returns the status code: 0 for success. */
    fun getStatusCode(): Int = statusCode
}
