package com.elvevan.android.push_lite.repo.config

import android.content.Context
import com.elvevan.android.push_lite.PushClient
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.fcm.FcmPushClient
import com.elvevan.android.push_lite.huawei.HcmPushClient
import com.elvevan.android.push_lite.utils.CommonUtils
import com.elvevan.android.push_lite.utils.generateProviderUid

/**
 * The push SDK's settings for this app. The provider uid comes from the app id the app starts the
 * SDK with (a JSON object with `providerUid` and `tenantUuid`, see [parseAppIdString]); without
 * one, or with a malformed one (reported to [eventManager]), it is made from the package name. The
 * package is reported as it is (no postfix), broadcasts are guarded by the app's own permission
 * prefix (its package name), pushes are drawn from their short form and not enriched, and tokens
 * come from Firebase ("gcm") and Huawei ("hcm").
 */
class LiteConfiguration(
    private val context: Context,
    private val eventManager: EventManager,
    private val ednaAppId: String?
) : Configuration {

    override val providerUid: String by lazy {
        val appId = ednaAppId?.let { parseAppIdString(it) }
        if (ednaAppId != null && appId == null) {
            eventManager.transferExceptionEvent(ExceptionEvent(IllegalArgumentException("Malformed app id")))
        }
        appId?.providerUid ?: generateProviderUid(CommonUtils.getPackageName(context))
    }

    override val appPackagePostfix: String = ""

    override val permissionsPrefix: String
        get() = context.packageName

    override val isUseFullContentForAutoDraw: Boolean = false

    override val isEnableMessagesEnrichment: Boolean = false

    override val pushClients: Map<String, PushClient> by lazy {
        mapOf(
            FcmPushClient.GOOGLE_PUSH_NOTIFICATION_SERVICE to FcmPushClient(context),
            HcmPushClient.HUAWEI_PUSH_NOTIFICATION_SERVICE to HcmPushClient(context)
        )
    }

    /** The client of [pnsName]; an unknown push service is a caller's error. */
    override fun getPushClient(pnsName: String): PushClient =
        pushClients[pnsName] ?: throw IllegalArgumentException("Unknown push service $pnsName")
}
