package com.elvevan.android.push_lite.repo.config.proxy

import com.elvevan.android.push_lite.PushClient

/**
 * What a push service (FCM or HCM) needs of the SDK's configuration before the SDK's own
 * components are built: the client of its push service.
 */
interface ProxyConfiguration {
    fun getPushClient(pnsName: String): PushClient?
}
