/*
 * Sets up an EventHandler for push events. It takes the library and push components for the given
 * context from ComponentsStore and keeps a SettingsSource as its notification queue.
 */
package app.push

import android.app.NotificationManager
import android.content.Context

import com.elvevan.android.push_lite.di.component.LibComponent
import com.elvevan.android.push_lite.di.component.PushComponent
import com.elvevan.android.push_lite.event.EventHandler

import app.support.ComponentHolder

import app.push.di.ComponentsStore

import app.inject.NullChecks

import app.settings.SettingsSource

class PushEventHandler(context: Context) : EventHandler(context) {
    val notificationQueue: SettingsSource

    init {
        val components = ComponentsStore.instance.get(context)
        // Both casts throw ClassCastException if the store holds other types, so construction
        // fails instead of going on with the wrong components.
        val libComponent: LibComponent = (components.libHolder as ComponentHolder).component as LibComponent
        val pushComponent: PushComponent = components.pushComponent as PushComponent
        val ctx = libComponent.context()
        NullChecks.requireNonNull(ctx)

        // The library context and the notification generator are both checked before the queue is
        // created and stored.
        NullChecks.requireNonNull(pushComponent.notificationGenerator())
        val notificationQueue = SettingsSource(22)
        val notificationManager =
            ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        this.notificationQueue = notificationQueue
    }

}
