/*
 * Gathers app, device, system and push-service facts from the Android context and helper
 * utilities, and packs them into one immutable PushDeviceInfo. buildPushDeviceInfo reads
 * everything at call time and keeps no state, so each call reflects current settings such as
 * notification permission and power-save mode. The push token string is parsed into a list of
 * per-service push addresses, and a parse failure only leaves that list empty. The ids passed in
 * by the caller go into the result unchanged.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.domain

import android.content.Context
import android.os.Build
import android.util.Log
import com.elvevan.android.push_lite.repo.push.remote.model.common.CommonSystemInfo
import com.elvevan.android.push_lite.repo.push.remote.model.common.Platform
import com.elvevan.android.push_lite.utils.CommonUtils
import com.elvevan.android.push_lite.utils.checkPowerSaveMode
import com.elvevan.android.push_lite.utils.getDeviceModel
import com.elvevan.android.push_lite.utils.getDeviceName
import com.elvevan.android.push_lite.utils.getAppVersion
import com.elvevan.android.push_lite.utils.getAvailableMemory
import com.elvevan.android.push_lite.utils.getTimeZoneOffset
import com.elvevan.android.push_lite.repo.push.remote.model.legacy.DictEntry
import androidx.core.app.NotificationManagerCompat
import org.json.JSONException

/**
 * Builds the value fresh on every call. Nothing here throws on a malformed token, because the only
 * parsing error caught is JSONException, which is logged and turned into an empty address list.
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
    // The postfix is appended with no separator, so "com.app" plus ".dev" becomes "com.app.dev".
    // The unsuffixed packageName is still the one used to look up the app version below.
    val appPackageName = "$packageName$appPackagePostfix"
    val androidVersion = CommonSystemInfo.getOsVersion()
    val osVerInt = androidVersion.first
    val osVerMinor = androidVersion.second
    val osVerPatch = androidVersion.third
    val sdkVersionName = "3.12.1"
    val locale = CommonUtils.getCurrentLocale(context)

    // A token that fails to parse gives null here, and the check below treats null the same as an
    // empty map.
    val pnsType = try {
        CommonUtils.pushAddressToMap(pushToken)
    } catch (ex: JSONException) {
        Log.d("buildPushDeviceInfo", "pushAddressToMap exception: ", ex)
        null
    }
    val pushVendors = ArrayList<PnsPushAddress>()
    // Each map entry becomes one PnsPushAddress(key, value), in the map's iteration order. An
    // empty or null map sends an empty list, not null.
    if (!pnsType.isNullOrEmpty()) {
        pnsType.forEach { p ->
            pushVendors.add(PnsPushAddress(p.key, p.value))
        }
    }

    val availableMemory = getAvailableMemory(context)
    val appRecommendersInfo = CommonSystemInfo.getLauncherInfo(context)
    val systemServiceInfo = CommonSystemInfo.getSystemServiceInfo(context)

    val appVerInt = getAppVersion(context, packageName)
    val platform = Platform.ANDROID.`int`
    val osName = "Android ${Build.VERSION.RELEASE}"
    // Only the country part of the locale is sent, even though the target field is named locale. A
    // null locale gives "".
    val countryIso = locale?.country?.toString() ?: ""
    // Integer division by 1000 truncates toward zero, so 19800000 becomes 19800. The result fills
    // timeZoneUTCOffsetSecond.
    val timeZone = (getTimeZoneOffset() / 1000)
    val model = getDeviceModel()
    val deviceManufacturer = getDeviceName()
    val memory = availableMemory.toString()
    val vendorApi = Build.VERSION.SDK_INT
    // This is read live, so it can differ between two registrations if the user changes
    // notification permission in between.
    val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
    val batterySavingMode = checkPowerSaveMode(context)
    val defaultReption = null
    val appReception = appRecommendersInfo.name
    val appRecVersion = appRecommendersInfo.version
    val gmsVersion = systemServiceInfo.googlePlayVersion
    val hmsVersion = systemServiceInfo.huaweiApiVersion
    val ruStoreVersion = systemServiceInfo.rustoreVersion

    // Arguments are positional and many share the String type. Reordering them, or the
    // constructor's parameters, compiles but silently swaps fields, for example countryIso lands
    // in locale and getDeviceName's result lands in deviceName.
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

/**
 * What the push server learns about the device when it registers: the app, its provider and the
 * device's ids, the system and its settings, the push addresses of each push service (pns) and the
 * versions of the launcher and of the store services on the device. [buildPushDeviceInfo] fills it
 * in that order.
 */
data class PushDeviceInfo(
    val appPackage: String,
    val appVersion: String,
    val providerUid: String,
    val deviceUid: String?,
    val installationUid: String,
    val osName: String,
    val locale: String,
    val deviceModel: String,
    val deviceName: String,
    val version: String,
    val memorySize: String,
    val apiLevel: Int,
    val timeZoneUTCOffsetSecond: Int,
    val osVersionMajor: Int,
    val osVersionMinor: Int,
    val osVersionPatch: Int,
    val areNotificationsEnabled: Boolean,
    val isPowerSaveModeOn: Boolean,
    val pnsPushAddresses: List<PnsPushAddress>,
    val permissions: List<DictEntry>?,
    val platform: Int,
    val launcherName: String?,
    val launcherVersion: String?,
    val googlePlayVersion: String?,
    val huaweiApiVersion: String?,
    val rustoreVersion: String?
)
