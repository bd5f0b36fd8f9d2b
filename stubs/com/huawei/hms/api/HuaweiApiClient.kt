// Stand-in for Huawei HMS Core (not served here): the client that connects to HMS Core.
package com.huawei.hms.api

import android.content.Context

/**
 * A connection to HMS Core. With no Huawei services on the device a connection never comes up:
 * [connect] reports the failure to every listener that [Builder.addOnConnectionFailedListener]
 * added, and the connection callbacks are never called.
 */
class HuaweiApiClient private constructor(
    private val failedListeners: List<OnConnectionFailedListener>,
) {

    /**
     * Tries to connect and fails at once, on the calling thread: each failure listener gets a
     * [ConnectionResult] saying that HMS Core is not installed. [i] is not used.
     */
    fun connect(i: Int) {
        val result = ConnectionResult("HMS Core is not installed on this device.")
        for (listener in failedListeners) {
            listener.onConnectionFailed(result)
        }
    }

    /** Nothing was connected, so there is nothing to close. */
    fun disconnect() = Unit

    /** Told when the connection comes up or is suspended. */
    interface ConnectionCallbacks {
        /** The client is connected and ready for calls. */
        fun onConnected()

        /** The connection was lost; [i] is the cause code. */
        fun onConnectionSuspended(i: Int)
    }

    /** Told when the connection can't be made. */
    interface OnConnectionFailedListener {
        /** The connection failed for the reason in [result]. */
        fun onConnectionFailed(result: ConnectionResult)
    }

    /**
     * Collects the listeners for a new client. [context] is not used, since no connection is
     * made.
     */
    class Builder(private val context: Context) {
        private val failedListeners = ArrayList<OnConnectionFailedListener>()

        /** Accepts [callbacks]; they are not kept, since the connection never comes up. */
        fun addConnectionCallbacks(callbacks: ConnectionCallbacks): Builder = this

        /** Adds a listener that hears of the failed connection. */
        fun addOnConnectionFailedListener(listener: OnConnectionFailedListener): Builder {
            failedListeners.add(listener)
            return this
        }

        /** Makes the client with the listeners added so far. */
        fun build(): HuaweiApiClient = HuaweiApiClient(ArrayList(failedListeners))
    }
}
