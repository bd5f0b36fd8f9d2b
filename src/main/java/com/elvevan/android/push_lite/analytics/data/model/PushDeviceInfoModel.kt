/*
 * Holds the identifying values of a device as an immutable data class; the companion factory
 * builds an instance whose four strings are empty and whose platform is 0.
 */
package com.elvevan.android.push_lite.analytics.data.model

data class PushDeviceInfoModel(
    val appPackage: String,
    val providerUid: String,
    val deviceUid: String,
    val deviceAddress: String,
    val platform: Int
) {
    companion object {
        fun empty(): PushDeviceInfoModel {
            return PushDeviceInfoModel(
                appPackage = "",
                providerUid = "",
                deviceUid = "",
                deviceAddress = "",
                platform = 0
            )
        }
    }
}
