/*
 * Version strings of three service packages, null when a package is missing.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common

internal data class SystemServiceInfo(
    val googlePlayVersion: String?,
    val huaweiApiVersion: String?,
    val rustoreVersion: String?,
)
