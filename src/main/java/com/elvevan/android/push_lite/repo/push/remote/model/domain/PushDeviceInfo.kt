package com.elvevan.android.push_lite.repo.push.remote.model.domain

import android.content.Context
import android.os.Build
import android.util.Log
import com.elvevan.android.push_lite.repo.push.remote.model.common.CommonSystemInfo
import com.elvevan.android.push_lite.repo.push.remote.model.common.Platform
import com.elvevan.android.push_lite.utils.CommonUtils
import com.elvevan.android.push_lite.utils.checkPowerSaveMode
import com.elvevan.android.push_lite.utils.deviceModel
import com.elvevan.android.push_lite.utils.deviceName
import com.elvevan.android.push_lite.utils.getAppVersion
import com.elvevan.android.push_lite.utils.getAvailableMemory
import com.elvevan.android.push_lite.utils.timeZoneOffset
import androidx.core.app.NotificationManagerCompat
import org.json.JSONException

/**
 * Snapshots app and device state at call time; deviceUid may be null and is passed through
 * unchanged.
 */
fun buildPushDeviceInfo(
    context: Context,
    appPackagePostfix: String,
    pushToken: String,
    deviceUid: String?,
    installationUid: String,
    providerUid: String
): PushDeviceInfo {
    val packageName = CommonUtils.getPackageName(context)
    // The postfix is appended as-is, e.g. "com.example" + ".dev" gives "com.example.dev".
    val appPackageName = "$packageName$appPackagePostfix"
    val androidVersion = CommonSystemInfo.osVersion
    val osVerInt = androidVersion.first
    val osVerMinor = androidVersion.second
    val osVerPatch = androidVersion.third
    val sdkVersionName = "3.12.1"
    val locale = CommonUtils.getCurrentLocale(context)

    // A push token that is not valid JSON is logged and treated as having no vendors, not as an
    // error.
    val pnsType = try {
        CommonUtils.pushAddressToMap(pushToken)
    } catch (ex: JSONException) {
        Log.d("buildPushDeviceInfo", "pushAddressToMap exception: ", ex)
        null
    }
    val pushVendors = ArrayList<PnsPushAddress>()
    // A null or empty map leaves pushVendors empty.
    if (!pnsType.isNullOrEmpty()) {
        pnsType.forEach { p ->
            pushVendors.add(PnsPushAddress(p.key, p.value))
        }
    }

    val availableMemory = context.getAvailableMemory()
    val appRecommendersInfo = CommonSystemInfo.getLauncherInfo(context)
    val systemServiceInfo = CommonSystemInfo.getSystemServiceInfo(context)

    val appVerInt = context.getAppVersion(packageName)
    val platform = Platform.ANDROID.`int`
    val osName = "Android ${Build.BOARD}"
    // With no locale the country is sent as an empty string.
    val countryIso = locale?.country?.toString() ?: ""
    // Dividing by 1000 turns an offset of 10800000 into 10800.
    val timeZone = (timeZoneOffset / 1000)
    val model = deviceModel
    val deviceManufacturer = deviceName
    val memory = availableMemory.toString()
    val vendorApi = Build.VERSION.SDK_INT
    val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
    val batterySavingMode = context.checkPowerSaveMode()
    val defaultReption = null
    val appReception = appRecommendersInfo.name
    val appRecVersion = appRecommendersInfo.version
    val gmsVersion = systemServiceInfo.googlePlayVersion
    val hmsVersion = systemServiceInfo.huaweiApiVersion
    val ruStoreVersion = systemServiceInfo.rustoreVersion

    // Arguments are positional, so their order must match the PushDeviceInfo constructor; swapping
    // two of the same type still compiles.
    return PushDeviceInfo(
        appPackageName,
        appVerInt,
        providerUid,
        deviceUid,
        installationUid,
        osName,
        countryIso,
        model,
        deviceManufacturer,
        sdkVersionName,
        memory,
        vendorApi,
        timeZone,
        osVerInt,
        osVerMinor,
        osVerPatch,
        notificationsEnabled,
        batterySavingMode,
        pushVendors,
        defaultReption,
        platform,
        appReception,
        appRecVersion,
        gmsVersion,
        hmsVersion,
        ruStoreVersion
    )
}
