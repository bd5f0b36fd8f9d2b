// Stand-in for Huawei AGConnect (not served here): reading the app's AGConnect options.
package com.huawei.agconnect

import android.content.Context

/**
 * Reads the app's AGConnect options. No AGConnect configuration comes with the app here.
 */
class AGConnectOptionsBuilder {

    /** Returns the options, which hold no values; [context] is not used. */
    fun build(context: Context): AGConnectOptions = AGConnectOptions()
}

/**
 * The app's AGConnect options, such as its app id and client id.
 */
class AGConnectOptions internal constructor() {

    /** Returns the value at [path]; every path reads as empty, since nothing is configured. */
    fun getString(path: String): String = ""
}
