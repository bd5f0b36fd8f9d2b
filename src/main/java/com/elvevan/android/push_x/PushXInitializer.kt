/*
 * An androidx.startup initializer that runs after WorkManager's initializer. It builds the shared
 * component on first use, or reuses the one in ComponentStore. It then registers the device if an
 * address is already stored, and finally starts PushController with its log prefix.
 */
package com.elvevan.android.push_x

import android.content.Context
import androidx.startup.Initializer
import androidx.work.WorkManagerInitializer
import com.elvevan.android.push_lite.PushController
import com.elvevan.android.push_lite.di.DaggerInjector
import component.ComponentHolder
import initialization.InitializationResult
import injection.ComponentStore

class PushXInitializer : Initializer<InitializationResult> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Startup runs these dependencies before create, so WorkManager is ready before
        // registration or the controller needs it.
        return listOf(WorkManagerInitializer::class.java)
    }

    override fun create(context: Context): InitializationResult {
        // the component is built only once and then reused
        val componentHolder = ComponentStore.component ?: run {
            val libComponent = DaggerInjector.getOrCreateLibComponent(context, null)
            ComponentHolder(
                libComponent
            ).apply {
                // The holder is stored before the crash handler is enabled, so a later create
                // reuses it and never enables the handler twice.
                ComponentStore.component = this
                crashPreventerProvider.get().enablePushLiteUncaughtExceptionHandler()
            }
        }

        componentHolder.run {
            // Registration runs only when a device address is already stored.
            if (preferenceStoreProvider.get().store.deviceAddress != null) deviceRegistrar().registerDevice()
            PushController.getInstance(context).run {
                setLogPrefix("EDNA_PUSH_X")
                init()
            }
        }
        return InitializationResult()
    }
}
