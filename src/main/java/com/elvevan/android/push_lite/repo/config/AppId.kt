/*
 * Holds the two identifiers read from an app id JSON string.
 */
package com.elvevan.android.push_lite.repo.config

data class AppId(val providerUid: String, val tenantUuid: String)
