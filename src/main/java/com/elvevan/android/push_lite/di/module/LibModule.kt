/*
 * Holds the context handed over by DaggerInjector and builds the lib component's controllers on
 * it: the push controller, the crash preventer and the sync controller. The sync controller is the
 * widest node. It ties together the push repo, both configurations, the push controller, both id
 * stores and the event manager, so bindings from every other module meet here.
 */
package com.elvevan.android.push_lite.di.module

import android.content.Context
import com.elvevan.android.push_lite.IPushController
import com.elvevan.android.push_lite.InnerPushControllerImpl
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.preventer.CrashPreventer
import com.elvevan.android.push_lite.preventer.CrashPreventerLite
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration
import com.elvevan.android.push_lite.repo.push.PushRepo
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage
import com.elvevan.android.push_lite.sync.ISyncController
import com.elvevan.android.push_lite.sync.SyncController
import dagger.Module
import dagger.Provides
import device.DeviceInfo
import javax.inject.Named
import javax.inject.Singleton

@Module
internal class LibModule(private val context: Context) {
    /**
     * This is the application context DaggerInjector passed in, and every provider in the
     * component that asks for a Context receives it.
     */
    @Provides
    @Singleton
    fun provideContext(): Context {
        return context
    }

    /**
     * As a singleton, the same InnerPushControllerImpl instance goes to the sync controller and to
     * any other consumer of IPushController in the component.
     */
    @Provides
    @Singleton
    fun providePushController(context: Context,
                              pushRepoImpl: PushRepo,
                              crashPreventer: CrashPreventer,
                              deviceInfo: DeviceInfo
    ): IPushController {
        return InnerPushControllerImpl(
            context,
            pushRepoImpl,
            crashPreventer,
            deviceInfo
        )
    }

    @Provides
    @Singleton
    fun provideCrashPreventer(analyticsEventManager: EventManager): CrashPreventer =
        CrashPreventerLite(analyticsEventManager)

    @Provides
    @Singleton
    fun provideSyncController(pushRepoImpl: PushRepo,
                              configuration: Configuration,
                              networkConfiguration: NetworkConfiguration,
                              pushController: IPushController,
                              @Named(
                                  DataModule.PENDING_PROCESSING_PUSH_IDS_STORAGE
                              ) waitingPushIdsStorage: IdsStorage,
                              @Named(
                                  DataModule.PENDING_PROCESSED_PUSH_IDS_STORAGE
                              ) pushProcessedIdsStorage: IdsStorage,
                              analyticsEventManager: EventManager,
                              context: Context
                                  ): ISyncController {
        return SyncController(
            pushRepoImpl,
            configuration,
            networkConfiguration,
            pushController,
            waitingPushIdsStorage,
            pushProcessedIdsStorage,
            analyticsEventManager,
            context
        )
    }
}
