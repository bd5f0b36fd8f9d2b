/*
 * Collects device facts from the Android PackageManager and, in one case, a shell property lookup:
 * the default home launcher's package and version, the OS release split into three numbers, and
 * the installed versions of three fixed service packages. The public methods keep no state, so
 * they can be called in any order. A failed lookup is logged and becomes null or -1 instead of
 * being thrown.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import com.elvevan.android.push_lite.logger.Logger
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

internal object CommonSystemInfo {

    /**
     * Runs getprop as a child process and returns only the first line of its output. A
     * SecurityException or IOException is logged and gives null.
     */
    private fun getSystemProperty(propName: String): String? {
        try {
            val builder = StringBuilder()
            val input = Runtime.getRuntime().exec("getprop $propName")
            BufferedReader(InputStreamReader(input.inputStream), 1024).use { reader ->
                builder.append(reader.readLine())
            }
            return builder.toString()
        } catch (ex: SecurityException) {
            Logger.w("Error on getting system property: ${ex.localizedMessage}")
        } catch (ex: IOException) {
            Logger.w("Error on getting system property: ${ex.localizedMessage}")
        }
        return null
    }

    /**
     * Finds the package that answers the home intent as the default. Without a PackageManager both
     * fields are null. If no activity resolves, the name is null and the version stays null.
     */
    fun getLauncherInfo(context: Context): LauncherInfo {
        val pm = context.packageManager ?: return LauncherInfo(null, null)
        val homeIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val resolvedHomeActivity: ResolveInfo? = pm.resolveActivity(
            homeIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )

        val launcherName = resolvedHomeActivity?.activityInfo?.packageName
        var launcherVersion: String? = null

        if (launcherName != null) {
            // The MIUI launcher version is read from a system property
            launcherVersion = if (launcherName.startsWith("com.miui")) {
                getSystemProperty("ro.miui.ui.version.name")
            } else {
                // Other launchers report the versionName of their own package. If that package
                // cannot be found, NameNotFoundException leaves the version null.
                try {
                    val packageInfo = pm.getPackageInfo(launcherName, 0)
                    packageInfo.versionName
                } catch (ex: PackageManager.NameNotFoundException) {
                    Logger.w(ex.message)
                    null
                }
            }
        }

        return LauncherInfo(launcherName, launcherVersion)
    }

    /**
     * Splits Build.VERSION.RELEASE on dots into major, minor and patch, with -1 for each part that
     * is absent or fails to parse. Parsing stops at the first bad part, so "8.1.0" gives (8, 1,
     * 0), "14" gives (14, -1, -1) and "13.x" gives (13, -1, -1).
     */
    fun getOsVersion(): Triple<Int, Int, Int> {
        var major = -1
        var minor = -1
        var patch = -1
        try {
            val versionArray = Build.VERSION.RELEASE.split(".").toTypedArray()
            major = if (versionArray.isEmpty()) -1 else versionArray[0].toInt()
            minor = if (versionArray.size > 1) versionArray[1].toInt() else -1
            if (versionArray.size > 2) {
                patch = versionArray[2].toInt()
            }
        } catch (ex: NumberFormatException) {
            // Parts that could not be parsed stay -1
        }
        return Triple(major, minor, patch)
    }

    fun getSystemServiceInfo(context: Context): SystemServiceInfo {
        val pm = context.packageManager

        // Each package is looked up on its own, so a missing one nulls only its field. This one
        // uses longVersionCode from API 28 (P) onward and the older int versionCode before that,
        // both as strings; the other two use versionName.
        val googlePlayVersion = try {
            val googlePlayService = pm.getPackageInfo("com.google.android.gms", 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                googlePlayService.longVersionCode.toString()
            } else {
                googlePlayService.versionCode.toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.d("Can't get Google Play Service version: $e")
            null
        }

        val huaweiApiVersion = try {
            val huaweiApiService = pm.getPackageInfo("com.huawei.hwid", 0)
            huaweiApiService.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.d("Can't get Huawei api service version: $e")
            null
        }
        
        val rustoreVersion = try {
            val rustoreService = pm.getPackageInfo("ru.vk.store", 0)
            rustoreService.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.d("Can't get Rustore api service version: $e")
            null
        }

        return SystemServiceInfo(
            googlePlayVersion = googlePlayVersion,
            huaweiApiVersion = huaweiApiVersion,
            rustoreVersion = rustoreVersion,
        )
    }
}
