/*
 * Receives push broadcasts, first pulling its collaborators out of the app and library components
 * and building a PushNotificationDispatcher, then handing the intent to the base receiver.
 * Messages marked onlyPush and hide-by-action requests go to the dispatcher. A device address
 * change re-registers the device through AuthController. Errors and read message ids are only
 * logged, and status or address-problem events do nothing.
 */
package com.elvevan.android.push_x.notification.receiver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.auth2.AuthController
import com.elvevan.android.push_lite.PushBroadcastReceiver
import com.elvevan.android.push_lite.di.component.LibComponent
import com.elvevan.android.push_lite.di.component.PushComponent
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.notification.entity.PushAction
import core.AppComponent
import push.notification.PushNotificationDispatcher
import dagger.internal.Preconditions
import injector.PushXInjector
import manager.PushSettingsManager
import preferences.SubscriberPreferenceStore
import timing.TimingPresenter
import javax.inject.Provider

class CustomPushBroadcastReceiver : PushBroadcastReceiver() {

    lateinit var preferenceXStore: SubscriberPreferenceStore
    lateinit var pushSettingsManager: PushSettingsManager
    lateinit var authController: AuthController
    lateinit var notificationDispatcher: PushNotificationDispatcher

    /**
     * Components are resolved again and the dispatcher rebuilt on every broadcast, since the
     * fields are filled here rather than by constructor injection; each checkNotNullFromComponent
     * throws if a component returned null.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Injects the dependencies taken from the app component
        val holder = PushXInjector.obtainComponents(context)
        val component = holder.appComponent as AppComponent
        val store = (component.preferenceXStoreProvider as Provider<*>).get() as SubscriberPreferenceStore
        Preconditions.checkNotNullFromComponent(store)
        preferenceXStore = store
        val settingsManager = (component.pushSettingsManagerProvider as Provider<*>).get() as PushSettingsManager
        Preconditions.checkNotNullFromComponent(settingsManager)
        pushSettingsManager = settingsManager
        val controller = component.authController()
        Preconditions.checkNotNullFromComponent(controller)
        authController = controller
        val libComponent = component.libComponent as LibComponent
        val libContext = libComponent.context()
        Preconditions.checkNotNullFromComponent(libContext)
        // A separate get() from the same provider supplies the settings manager given to the
        // dispatcher.
        val dispatcherSettingsManager = (component.pushSettingsManagerProvider as Provider<*>).get() as PushSettingsManager
        Preconditions.checkNotNullFromComponent(dispatcherSettingsManager)
        val timingPresenter = (component.timingPresenterProvider as Provider<*>).get() as TimingPresenter
        Preconditions.checkNotNullFromComponent(timingPresenter)
        val mapper = (holder.pushComponent as PushComponent).notificationMapper()
        Preconditions.checkNotNullFromComponent(mapper)
        val eventManager = libComponent.eventManager()
        Preconditions.checkNotNullFromComponent(eventManager)
        notificationDispatcher = PushNotificationDispatcher(
            libContext,
            dispatcherSettingsManager,
            timingPresenter,
            mapper,
            eventManager
        )

        // Runs only after every lateinit field is assigned, so any overridden callback reached
        // from the base class finds them set; reading one earlier throws
        // UninitializedPropertyAccessException.
        super.onReceive(context, intent)
    }

    /** Handles pushes that carry the "onlyPush" key */
    override fun onShortPushReceived(context: Context, title: String?, text: String?, parameters: Bundle) {
        if (parameters.containsKey("onlyPush")) {
            notificationDispatcher.processRemoteMessage(parameters)
            return
        }
    }

    /**
     * Hiding is delegated entirely to the dispatcher built in onReceive.
     */
    override fun onHideByAction(pushAction: PushAction) {
        notificationDispatcher.hideByAction(pushAction)
    }

    /**
     * A new device address causes the device to be registered again.
     */
    override fun onDeviceAddressChanged(context: Context, newDeviceAddress: String) {
        login()
    }

    override fun onStatusChanged(context: Context, newReceiverId: String) {

    }

    /**
     * Only the error code is logged, under this class's tag.
     */
    override fun onError(context: Context, errorCode: String) {
        Logger.e(TAG, errorCode)
    }

    override fun onDeviceAddressProblems(context: Context, errorCode: String) {

    }

    /**
     * Logged at debug level without a tag; the ids are not acted on.
     */
    override fun messagesWereRead(messageIds: List<String>) {
        Logger.d("messageIds = $messageIds")
    }

    private fun login() {
        val settings = pushSettingsManager.pushSettings
        val deviceUid: String = preferenceXStore.preferenceStore.deviceUuid
        // The non-null assertion throws when the queue is null, so registerDevice is reached only
        // when notification settings carry a queue.
        settings.notificationQueue!!

        authController.registerDevice()
    }

    /**
     * Tag used for error logging in onError.
     */
    companion object {
        private const val TAG = "CustomPushBroadcastReceiver"
    }
}
