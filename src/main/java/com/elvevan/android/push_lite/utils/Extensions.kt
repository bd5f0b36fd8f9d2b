/*
 * Context helpers for manifest meta-data and string resources, plus the default time zone's id and
 * raw offset.
 */
package com.elvevan.android.push_lite.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

import com.elvevan.android.push_lite.exception.MetaConfigurationException

import java.util.TimeZone

internal fun Context.getMetaData(): Bundle {
    val appInfo = try {
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
    } catch (e: PackageManager.NameNotFoundException) {
        throw MetaConfigurationException("Meta data not found in manifest ${e.localizedMessage}")
    }
    // A missing package and an absent meta-data block both surface as MetaConfigurationException,
    // never as a null Bundle.
    return appInfo.metaData ?: throw MetaConfigurationException("Meta data not found in manifest")
}

internal fun Context.getStringResourceByName(resName: String?): String {
    val resId = resources.getIdentifier(resName, "string", packageName)
    return getString(resId)
}

internal fun getTimeZone(): String = TimeZone.getDefault().id

/**
 * Gives the raw offset in milliseconds, ignoring daylight saving; for example, UTC+3 gives
 * 10800000.
 */
internal fun getTimeZoneOffset(): Int = TimeZone.getDefault().rawOffset
