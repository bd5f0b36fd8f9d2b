// Stand-in for Huawei WiseSecurity UCS (not served here): an HTTP request to send.
package com.huawei.wisesecurity.ucs.credential.outer

/**
 * One HTTP request that a [NetworkCapability] sends.
 *
 * @property url where it goes
 * @property body the JSON body of a POST
 * @property headers the request headers by name
 */
class NetworkRequest(
    val url: String,
    val body: String,
    val headers: Map<String, String>,
)
