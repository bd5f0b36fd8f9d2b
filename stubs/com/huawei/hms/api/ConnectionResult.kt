// Stand-in for Huawei HMS Core (not served here): why a HuaweiApiClient could not connect.
package com.huawei.hms.api

/**
 * The outcome of a failed connection to HMS Core, handed to
 * [HuaweiApiClient.OnConnectionFailedListener.onConnectionFailed].
 *
 * @property errorMessage what went wrong, in words
 */
class ConnectionResult(val errorMessage: String)
