// Stand-in for Huawei HMS Location Kit internals (not served here): the names of location status codes.
package com.huawei.location.lite.common.exception

/** The text that goes with a location status code in a [LocationServiceException]'s message. */
object LocationStatusCode {

    /** The name of [code]: 10100 is a bad parameter; any other code is named by its number. */
    @JvmStatic
    fun getStatusCodeString(code: Int): String =
        if (code == 10100) "PARAM_ERROR_INVALID" else "LOCATION_ERROR_$code"
}
