/*
 * Lazily builds and caches the library's two Dagger graphs. The lib component holds the
 * configuration, data and network bindings, and the push component is built on top of the cached
 * lib component. Both getters are synchronized on this object, so concurrent first calls create
 * one instance of each, and every later call returns the cached one.
 */
package com.elvevan.android.push_lite.di

import android.content.Context
import com.elvevan.android.push_lite.di.component.DaggerLibComponent
import com.elvevan.android.push_lite.di.component.DaggerPushComponent
import com.elvevan.android.push_lite.di.component.LibComponent
import com.elvevan.android.push_lite.di.component.PushComponent
import com.elvevan.android.push_lite.di.module.ConfigModule
import com.elvevan.android.push_lite.di.module.DataModule
import com.elvevan.android.push_lite.di.module.HandlerModule
import com.elvevan.android.push_lite.di.module.LibModule
import com.elvevan.android.push_lite.di.module.NetworkModule
import com.elvevan.android.push_lite.di.module.NotificationModule

object DaggerInjector {
    var libComponent: LibComponent? = null
        private set
    var pushComponent: PushComponent? = null
        private set
    var ednaAppId:String? = null
        private set

    /**
     * The ednaAppId reaches ConfigModule only on the call that first builds the component, and
     * later calls ignore it. The context is reduced to the application context, so the cached
     * graph does not hold onto a shorter-lived context from the caller.
     */
    @Synchronized
    fun getOrCreateLibComponent(context: Context, ednaAppId: String? = null): LibComponent {
        if (libComponent == null) {
            libComponent = DaggerLibComponent.builder()
                .configModule(ConfigModule(ednaAppId))
                .libModule(LibModule(context.applicationContext))
                .dataModule(DataModule())
                .networkModule(NetworkModule())
                .build()
        }
        return libComponent!!
    }
    @Synchronized
    fun getOrCreatePushComponent(context: Context): PushComponent {
        // If no lib component exists yet, the nested call builds it with a null ednaAppId. That
        // call re-enters the same monitor, which Kotlin's synchronized locking allows.
        if (pushComponent == null){
            pushComponent = DaggerPushComponent
                .builder()
                .libComponent(getOrCreateLibComponent(context))
                .handlerModule(HandlerModule())
                .notificationModule(NotificationModule())
                .build()
        }
        return pushComponent!!
    }
}
