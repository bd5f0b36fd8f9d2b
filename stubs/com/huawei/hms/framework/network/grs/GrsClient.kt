// Stand-in for Huawei HMS network GRS (not served here): looking up a service's server address.
package com.huawei.hms.framework.network.grs

/**
 * Looks up the address of a Huawei service's server for the device's region. The stand-in
 * knows no address and asks no server.
 */
class GrsClient {

    /** Returns null: no address is known for [key] of [serviceName]. */
    fun synGetGrsUrl(serviceName: String, key: String): String? = null
}
