package com.elvevan.android.push_lite.repo.config

import com.elvevan.android.push_lite.PushClient

/**
 * The push SDK's settings for the app it runs in: who the app is to the push server
 * ([providerUid], and the [appPackagePostfix] added to the package name it reports), the prefix of
 * the app's broadcast permission, how notifications are drawn and synced, and the push services
 * (pns) the SDK takes tokens from, keyed by pns name ("gcm", "hcm").
 */
interface Configuration {
    val providerUid: String
    val appPackagePostfix: String
    val permissionsPrefix: String
    val isUseFullContentForAutoDraw: Boolean
    val isEnableMessagesEnrichment: Boolean
    val pushClients: Map<String, PushClient>

    /** The client of the push service named [pnsName]. */
    fun getPushClient(pnsName: String): PushClient
}
