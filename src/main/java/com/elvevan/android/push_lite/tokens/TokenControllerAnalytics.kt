/*
 * Forwards an exception event to the analytics event manager's registration-time transfer. The
 * identifiers are read when the call is made: the provider id from the configuration, the device
 * id stored in the push repo's local preferences, a push package name, and system info built from
 * the context and configuration.
 */
package com.elvevan.android.push_lite.tokens

import android.content.Context

import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.getSystemInfo
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.push.PushRepo
import com.elvevan.android.push_lite.utils.CommonUtils

object TokenControllerAnalytics {

    fun prepAnalyticsAndSend(
        analyticsEventManager: EventManager,
        event: ExceptionEvent,
        configuration: Configuration,
        pushRepo: PushRepo,
        context: Context
    ) {
        // The push package is the app package name with the configured postfix appended. For
        // example, "a.b" plus ".dev" gives "a.b.dev".
        analyticsEventManager.transferExceptionEventUnderRegistration(
            event = event,
            providerUid = configuration.providerUid,
            deviceUid = pushRepo.localPreferences.deviceUuid,
            pushPackage = CommonUtils.getPackageName(context) + configuration.appPackagePostfix,
            deviceSystemInfo = getSystemInfo(
                context = context,
                configuration = configuration
            )
        )
    }
}
