// Stand-in for Huawei WiseSecurity UCS (not served here): the app-supplied server address lookup.
package com.huawei.wisesecurity.ucs.credential.outer

/**
 * Implemented by the app to look up a Huawei service's server address.
 */
interface GrsCapability {
    /** Returns the address for [key] of [serviceName]. */
    fun synGetGrsUrl(serviceName: String, key: String): String
}
