package com.elvevan.android.push_lite.analytics.data

/**
 * The device and app facts that go with every analytics event as its tags: the OS and its
 * version, the device, the launcher, the SDK's versions, the network and the push services the
 * device has (each service's name and version).
 */
data class SystemInfo(
    val osName: String,
    val osVersionMajor: Int,
    val osVersionMinor: Int,
    val osVersionPatch: Int,
    val deviceName: String,
    val isDebuggable: Boolean,
    val deviceModel: String,
    val launcherName: String,
    val launcherVersion: String,
    val libVersion: String,
    val libRustoreVersion: String? = null,
    val libHuaweiVersion: String? = null,
    val networkType: String? = null,
    val signalStrength: String? = null,
    val pushServices: Map<String, String> = emptyMap()
) {
    companion object {
        /** Nothing known yet: empty strings, zero versions, no push services. */
        fun empty(): SystemInfo = SystemInfo(
            osName = "",
            osVersionMajor = 0,
            osVersionMinor = 0,
            osVersionPatch = 0,
            deviceName = "",
            isDebuggable = false,
            deviceModel = "",
            launcherName = "",
            launcherVersion = "",
            libVersion = ""
        )
    }
}
