// Stand-in for Huawei WiseSecurity UCS (not served here): the app-supplied HTTP transport.
package com.huawei.wisesecurity.ucs.credential.outer

import java.io.IOException

/**
 * Implemented by the app to send the credential SDK's HTTP requests.
 */
interface NetworkCapability {
    /** Sends [request] as a POST and returns the answer. */
    @Throws(IOException::class)
    fun post(request: NetworkRequest): NetworkResponse

    /** Sends [request] as a GET and returns the answer. */
    @Throws(IOException::class)
    fun get(request: NetworkRequest): NetworkResponse
}
