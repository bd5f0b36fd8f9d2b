/*
 * Exposes the injected EventHandler as the library's event handler.
 */
package com.elvevan.android.push_lite.event

import android.content.Context
import com.elvevan.android.push_lite.di.DaggerInjector
import javax.inject.Inject

class PushSettingsManager(context : Context) : SettingsManager {

    @Inject
    lateinit var eventHandler: EventHandler

    override val libEventHandler: EventHandler
        get() = eventHandler

    init {
        // Injection runs in init, so libEventHandler is usable right after construction.
        DaggerInjector.getOrCreatePushComponent(context).inject(this)
    }
}
