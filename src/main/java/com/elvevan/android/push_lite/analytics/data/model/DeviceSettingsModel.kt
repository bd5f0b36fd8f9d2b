package com.elvevan.android.push_lite.analytics.data.model

/**
 * The analytics settings the push server hands back for a device: whether the SDK may send its
 * events to the server at all.
 */
data class DeviceSettingsModel(
    val sendRemoteEvents: Boolean
)
