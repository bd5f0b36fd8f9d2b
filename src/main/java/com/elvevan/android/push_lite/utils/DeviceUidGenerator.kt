/*
 * Derives a device identifier once, at construction, by hashing a device id together with the
 * package name using SHA-1. The device id is ANDROID_ID. When ANDROID_ID equals the colliding
 * constant, the IMEI is used instead, and a random UUID when neither is available; in every case
 * several Build fields are appended. If the resulting hash is in the collision set, it is replaced
 * by a hash of a random UUID plus the Build fields, so that id changes on every construction.
 */
package com.elvevan.android.push_lite.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.elvevan.android.push_lite.logger.Logger

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashSet
import java.util.UUID

class DeviceUidGenerator(
    context: Context
) {
    val deviceUid: String

    init {
        Logger.d("Generating deviceUid")
        var deviceId: String = getDeviceId(context = context)

        val packageName: String = CommonUtils.getPackageName(context)
        // Both strings feed one digest in order, so the hash equals SHA-1 of deviceId followed by
        // packageName.
        var generatedUid = hash(deviceId, packageName)

        // Для устройств, дающих колизию по deviceId, сгенерировать новый из доступных
        if (collisionsSet.contains(generatedUid)) {
            Logger.d("DeviceUid has collision.")
            Logger.d("Getting deviceId as randomUUID")
            deviceId = UUID.randomUUID().toString()
            deviceId += Build.BRAND
            deviceId += Build.SUPPORTED_ABIS.contentToString()
            deviceId += Build.DEVICE
            deviceId += Build.MANUFACTURER
            deviceId += Build.MODEL
            deviceId += Build.PRODUCT
            // This path leaves out the package name, so the uid is no longer tied to the app.
            generatedUid = hash(deviceId)
        }
        deviceUid = generatedUid
        Logger.d("Generated deviceUid: %s", deviceUid)
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun getDeviceId(context: Context): String {
        var deviceId: String? = null
        val androidId: String? =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        Logger.d("AndroidId: %s", androidId)
        if (COLLISION_ANDROID_ID != androidId) {
            Logger.d("Allowed android androidId")
            deviceId = androidId
        } else {
            Logger.d("Not allowed androidId")
            // - IMEI
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                val manager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_PHONE_STATE
                    ) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    Logger.d("Getting  IMEI")
                    deviceId = manager.imei
                }
            }
        }
        // Covers a null ANDROID_ID as well as the IMEI path leaving deviceId null or empty, either
        // of which makes the result random for this construction.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.d("Getting deviceId as randomUUID")
            deviceId = UUID.randomUUID().toString()
        }
        deviceId += Build.BRAND
        deviceId += Build.SUPPORTED_ABIS.contentToString()
        deviceId += Build.DEVICE
        deviceId += Build.MANUFACTURER
        deviceId += Build.MODEL
        deviceId += Build.PRODUCT
        Logger.d("DeviceId: %s", deviceId)
        return deviceId!!
    }

    companion object {
        private const val COLLISION_ANDROID_ID = "9774d56d682e549c"

        /**
         * Builds a new set on each access, so callers adding to it do not affect later reads.
         */
        val collisionsSet: MutableSet<String>
            get() {
                val collisionSet = HashSet<String>()
                collisionSet.add("1d553b096821f0cc774abe4f918e06a2646c22a5")
                collisionSet.add("5d88d8a0cd529133aca93b4c25661cb4abc2e601")
                return collisionSet
            }

        fun generateNewDeviceUuid(): String {
            val deviceId: String = UUID.randomUUID().toString()
            val deviceUid = hash(deviceId)
            Logger.d("DeviceId: %s", deviceUid)
            return deviceUid
        }

        fun hash(vararg s: String): String {
            return try {
                val digest = MessageDigest.getInstance("SHA1")
                for (str in s) {
                    digest.update(str.toByteArray())
                }
                // BigInteger treats the digest as signed, so the hex text has no leading zeros and
                // starts with '-' when the first byte is 0x80 or above. Its length therefore
                // varies.
                BigInteger(digest.digest()).toString(16)
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }
        }
    }
}
