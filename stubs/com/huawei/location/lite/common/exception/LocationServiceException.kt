// Stand-in for Huawei HMS Location Kit internals (not served here): a location service failure.
package com.huawei.location.lite.common.exception

/**
 * Thrown when a location service call fails.
 *
 * @param errorCode the failure's code, such as 10100 for a bad parameter
 */
class LocationServiceException(errorCode: Int, message: String?) : Exception(message)
