/*
 * Builds itself through the library's Dagger component and hands out push clients from the
 * injected Configuration.
 */
package com.elvevan.android.push_lite.repo.config.proxy

import android.content.Context
import com.elvevan.android.push_lite.PushClient
import com.elvevan.android.push_lite.di.DaggerInjector
import com.elvevan.android.push_lite.repo.config.Configuration
import javax.inject.Inject

class LiteProxyConfiguration(context: Context) : ProxyConfiguration {

    @Inject
    lateinit var configuration: Configuration

    init {
        // Injection runs in init, so configuration is set before any getPushClient call.
        DaggerInjector.getOrCreateLibComponent(context).inject(this)
    }

    /**
     * pnsName is not used; the client for "gcm" is returned for every name.
     */
    override fun getPushClient(pnsName: String): PushClient = configuration.getPushClient("gcm")
}
