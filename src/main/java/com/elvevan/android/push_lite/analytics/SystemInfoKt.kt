@file:JvmName("SystemInfoKt")

package com.elvevan.android.push_lite.analytics

import android.content.Context
import android.content.pm.ApplicationInfo
import com.elvevan.android.push_lite.analytics.data.SystemInfo
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.push.remote.model.common.CommonSystemInfo
import com.elvevan.android.push_lite.utils.getDeviceModel
import com.elvevan.android.push_lite.utils.getDeviceName

/**
 * Reads the system info that tags the SDK's analytics events at call time: the Android version,
 * the device, whether the app is debuggable, the home launcher, the SDK's version (and its Huawei
 * client's, when the app has one), and the versions of the store services on the device as push
 * services.
 */
internal fun getSystemInfo(context: Context, configuration: Configuration): SystemInfo {
    val (major, minor, patch) = CommonSystemInfo.getOsVersion()
    val launcher = CommonSystemInfo.getLauncherInfo(context)
    val services = CommonSystemInfo.getSystemServiceInfo(context)
    val pushServices = mutableMapOf<String, String>()
    services.googlePlayVersion?.let { pushServices["gmsVersion"] = it }
    services.huaweiApiVersion?.let { pushServices["hmsVersion"] = it }
    services.rustoreVersion?.let { pushServices["rmsVersion"] = it }
    return SystemInfo(
        osName = "Android",
        osVersionMajor = major,
        osVersionMinor = minor,
        osVersionPatch = patch,
        deviceName = getDeviceName(),
        isDebuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0,
        deviceModel = getDeviceModel(),
        launcherName = launcher.name ?: "",
        launcherVersion = launcher.version ?: "",
        libVersion = "3.12.1",
        libHuaweiVersion = configuration.pushClients["hcm"]?.libVersion,
        pushServices = pushServices
    )
}

/** The same system info, asked of the context at hand. */
@JvmName("getContextSystemInfo")
internal fun Context.getSystemInfo(configuration: Configuration): SystemInfo =
    getSystemInfo(this, configuration)
