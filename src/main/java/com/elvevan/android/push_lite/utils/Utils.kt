/*
 * Small helpers for push handling. They turn a token map into JSON text, derive an identifier from
 * a package name, read the app version and free memory, check a message Bundle for the required
 * keys, and build device strings. The version and memory readers log their failures and return "0"
 * or null instead of throwing.
 */
package com.elvevan.android.push_lite.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Base64
import com.elvevan.android.push_lite.logger.Logger
import org.json.JSONObject

internal fun pushAddressToJson(pnsPushAddress: Map<String, String>): String {
    return JSONObject(pnsPushAddress).toString()
}

/** The same JSON object text, for the token map at hand ("gcm", "hcm", "rcm" to each token). */
@JvmName("pushAddressMapToJson")
internal fun Map<String, String>.pushAddressToJson(): String = pushAddressToJson(this)

internal fun generateProviderUid(packageName : String) : String {
    // The package-name bytes are Ascii85-encoded and then Base64-encoded with NO_WRAP, so the
    // result has no line breaks.
    return Base64.encodeToString(
        Ascii85Utils.encode(packageName.toByteArray()).toByteArray(),
        Base64.NO_WRAP
    )
}

internal fun getAppVersion(context: Context, packageName: String) : String {
    var version = "0"
    try {
        // The result has the form "versionName (versionCode)", for example "1.2 (12)". A null
        // package manager or null package info leaves "0".
        version = context.packageManager?.getPackageInfo(packageName, 0)
            ?.let { "${it.versionName} (${it.versionCode})" }
            ?: "0"
    } catch (exc: PackageManager.NameNotFoundException) {
        Logger.e("Unable to get app version %s", exc.message)
    }
    return version
}

internal fun getAvailableMemory(context: Context): Long? {
    return try {
        ActivityManager.MemoryInfo().let {
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it)
            // Bytes are turned into MiB by integer division by 1,048,576, so 2,147,483,648 bytes
            // gives 2048 and any remainder is dropped.
            it.availMem / 0x100000L
        }
    } catch (exc: Throwable) {
        Logger.e("Unable to get free memory size %s", exc.message)
        null
    }
}

fun isEdnaPush(message: Bundle): Boolean {
    // requireNotNull throws IllegalArgumentException if a Java caller passes null.
    val bundleKeys = requireNotNull(message).keySet()
    for (param in REQUIRED_PUSH_PARAMS)
        // Every key in REQUIRED_PUSH_PARAMS must be present; only the keys are checked, never
        // their values.
        if (!bundleKeys.contains(param)) return false
    return true
}

/**
 * Double quotes are removed from both the manufacturer and the model text.
 */
fun getDeviceModel(): String = "${Build.MANUFACTURER} ${Build.MODEL}".replace("\"", "")

@Suppress("DEPRECATION")
fun getDeviceName(): String = "${Build.USER}".replace("\"", "")

private val REQUIRED_PUSH_PARAMS = arrayOf("messageId", "serverMessageId", "chlSentAt")
