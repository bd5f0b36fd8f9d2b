/*
 * Decides whether the device is in a battery-saving state that this app has no exemption from.
 * checkPowerSaveMode joins two checks: a power-save reading and the PowerManager
 * battery-optimization exemption. isPowerSaveMode starts from the stock PowerManager flag. When
 * Build.MANUFACTURER matches one of four vendor names, ignoring case, it replaces that flag with a
 * vendor value read from Settings.System. Each vendor reader falls back to the stock flag when its
 * setting cannot be read.
 */
package com.elvevan.android.push_lite.utils

import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

internal fun checkPowerSaveMode(context: Context): Boolean {
    // True only when saving is on and the app is not exempt. For example, saving on with the
    // exemption granted gives false.
    return isPowerSaveMode(context) && !isIgnoringBatteryOptimize(context)
}

private fun isIgnoringBatteryOptimize(context: Context): Boolean {
    // The safe cast gives null instead of throwing when the service is missing, so the method then
    // falls through to false and the app counts as not exempt.
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
    powerManager?.let {
            return it.isIgnoringBatteryOptimizations(context.packageName)
    }
    return false
}

private fun isPowerSaveMode(context: Context): Boolean {
    // This stock value is the result for any manufacturer not matched below.
    var isPowerSaveMode = isPowerSaveModeAndroid(context)
    when {
        Build.MANUFACTURER.equals("Huawei", true) -> {
            isPowerSaveMode = isPowerSaveModeHuawei(context)
        }
        Build.MANUFACTURER.equals("Xiaomi", true) -> {
            isPowerSaveMode = isPowerSaveModeXiaomi(context)
        }
        Build.MANUFACTURER.equals("Samsung", true) -> {
            isPowerSaveMode = isPowerSaveModeSamsung(context)
        }
        Build.MANUFACTURER.equals("HTC", true) -> {
            isPowerSaveMode = isPowerSaveModeHTC(context)
        }
        else -> {}
    }
    return isPowerSaveMode
}

private fun isPowerSaveModeAndroid(context: Context): Boolean {
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
    powerManager?.let {
            return powerManager.isPowerSaveMode
    }
    return false
}

private fun isPowerSaveModeHTC(context: Context): Boolean {
    return try {
        // getInt without a default throws SettingNotFoundException when the key is absent, which
        // is what sends this reader to the stock flag.
        Settings.System.getInt(context.contentResolver, "user_powersaver_enable") == 1
    } catch (e: Exception) {
        isPowerSaveModeAndroid(context)
    }
}

private fun isPowerSaveModeHuawei(context: Context): Boolean {
    return try {
        // Only the value 4 counts as saving; every other readable value gives false.
        Settings.System.getInt(context.contentResolver, "SmartModeStatus") == 4
    } catch (e: Exception) {
        isPowerSaveModeAndroid(context)
    }
}

private fun isPowerSaveModeSamsung(context: Context): Boolean {
    val samsungPsmModeDefault = 0
    val samsungPowerSavingModeDefault = 0

    var psmSwitch = samsungPsmModeDefault
    try {
        psmSwitch = Settings.System.getInt(context.contentResolver, "psm_switch")
    } catch (e: Exception) {
        // an unreadable setting keeps the default
    }

    var powerSavingSwitch = samsungPowerSavingModeDefault
    try {
        powerSavingSwitch = Settings.System.getInt(context.contentResolver, "powersaving_switch")
    } catch (e: Exception) {
        // an unreadable setting keeps the default
    }

    return when {
        // Both switches at 0, whether read as 0 or left at the default because reading failed,
        // defer to the stock flag. psm_switch 0 with powersaving_switch 1 gives true, and
        // psm_switch 2 with powersaving_switch 0 gives false.
        psmSwitch == samsungPsmModeDefault && powerSavingSwitch == samsungPowerSavingModeDefault -> isPowerSaveModeAndroid(context)
        psmSwitch == 1 || powerSavingSwitch == 1 -> true
        else -> false
    }
}

private fun isPowerSaveModeXiaomi(context: Context): Boolean {
    return try {
        Settings.System.getInt(context.contentResolver, "POWER_SAVE_MODE_OPEN") == 1
    } catch (e: Exception) {
        isPowerSaveModeAndroid(context)
    }
}
