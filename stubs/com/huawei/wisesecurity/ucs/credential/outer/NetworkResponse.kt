// Stand-in for Huawei WiseSecurity UCS (not served here): the answer to an HTTP request.
package com.huawei.wisesecurity.ucs.credential.outer

/**
 * The answer that a [NetworkCapability] fills in: status code, headers and body.
 */
class NetworkResponse {
    private var code = 0
    private var headers: Map<String, String>? = null
    private var body: ByteArray? = null

    /** Sets the HTTP status code. */
    fun setCode(code: Int) {
        this.code = code
    }

    /** Sets the response headers by name. */
    fun setHeaders(headers: Map<String, String>?) {
        this.headers = headers
    }

    /** Sets the response body. */
    fun setBody(body: ByteArray?) {
        this.body = body
    }
}
