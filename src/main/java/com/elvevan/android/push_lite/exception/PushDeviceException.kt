/*
 * Pairs a message with a causeCode string, and only the defining module can construct it.
 */
package com.elvevan.android.push_lite.exception

class PushDeviceException internal constructor(
    detailMessage: String?,
    val causeCode: String
) : Exception(detailMessage)
