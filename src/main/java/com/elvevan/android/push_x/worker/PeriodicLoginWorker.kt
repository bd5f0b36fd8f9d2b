/*
 * Background job that re-registers the device each time it runs. Construction ensures the shared
 * component exists, building it and enabling the crash handler when absent, and takes the
 * AuthController from it. doWork then calls registerDevice and reports success.
 */
package com.elvevan.android.push_x.worker

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.auth2.AuthController
import com.elvevan.android.push_lite.di.DaggerInjector
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.preventer.CrashPreventer
import component.ComponentHolder as AppComponent
import injection.ComponentStore as PushXInjector
import preferences.SubscriberPreferenceStore
import javax.inject.Provider

class PeriodicLoginWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

  lateinit var authController: AuthController

  /**
   * This runs for each worker instance. The component is built only while
   * PushXInjector.component is null, so later workers reuse it.
   */
  init {
    // Builds the app component once and enables the crash handler
    if (PushXInjector.component == null) {
      // The library component is obtained with null as its second argument.
      val orCreateLibComponent = DaggerInjector.getOrCreateLibComponent(context, null)
      val appComponent = AppComponent(orCreateLibComponent)
      PushXInjector.component = appComponent
      ((appComponent.crashPreventerProvider as Provider<*>).get() as CrashPreventer)
          .enablePushLiteUncaughtExceptionHandler()
    }
    // The assertion can't fail here, because the block above sets the component whenever it was
    // missing.
    val component = PushXInjector.component!!
    authController = component.deviceRegistrar()
    val preferenceXStore = (component.preferenceStoreProvider as Provider<*>).get() as SubscriberPreferenceStore
  }

  override fun doWork(): Result {
    Logger.d("Periodic job is working...")

    authController.registerDevice()

    // Success is returned whenever registerDevice returns without throwing; no retry or failure
    // result is produced here.
    return Result.success()
  }
}
