/*
 * Branches each lifecycle callback on whether the running process is the app's main process. In
 * the main process, onCreate runs these steps in order: start Koin, plant logging, activate
 * AppMetrica, set custom reporter keys, install the Rx error handler, then launch startup tasks on
 * the IO dispatcher. Other processes only resolve their process-name suffix, which onCreate logs.
 * Both process values are lazy, so each is computed at most once.
 */
package app

import analytics.ReportingService
import android.app.Application
import android.content.res.Configuration
import app.common.GoogleServices as PlayServices
import app.core.SwitchLambda
import app.ui.GlobalRxErrorHandler
import org.koin.android.ext.android.get
import app.coroutines.o0_2
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogTree
import org.koin.core.context.startKoin
import ru.lanlalix.DpdApplication
import ru.lanlalix.recipient.R
import setup.AppSetup
import startup.StartupTasks
import timber.log.Timber
import tracking.TrackingDefaults

abstract class BaseApplication : Application() {

    /**
     * Holds the process name with the package prefix removed, or "UNKNOWN", and is read through a
     * String cast.
     */
    private val processName = lazy(ProcessNameProvider(this, kind = 1))

    /**
     * Holds a Boolean that is true only when the process name equals the package name exactly.
     */
    private val mainProcessCheck = lazy(ProcessNameProvider(this, kind = 0))

    fun isMainProcess(): Boolean = mainProcessCheck.value as Boolean

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The main process returns at once, while other processes read the lazy name, which
        // computes it on first use.
        if (isMainProcess()) {
            return
        }
        // Secondary processes only resolve their process name here
        processName.value as String
    }

    override fun onCreate() {
        super.onCreate()

        if (isMainProcess()) {
            // Main-process setup needs the concrete application to be a DpdApplication, and any
            // other subclass throws ClassCastException here.
            val dpdApp = this as DpdApplication
            AppSetup.prepare()

            // Starts Koin globally, failing if an application is already registered
            val koinDeclaration = SwitchLambda(6, dpdApp)
            startKoin { koinDeclaration.invoke(this) }

            // Plants the log tree
            Timber.plant(LogTree())

            // This lookup must come after startKoin, because it needs the started Koin context.
            val reporting = dpdApp.get<ReportingService>()

            val appMetricaConfig = AppMetricaConfig
                .newConfigBuilder(dpdApp.getString(R.string.appmetrica_api_key))
                .withLocationTracking(true)
                .build()

            AppMetrica.activate(dpdApp, appMetricaConfig)

            AppMetrica.enableActivityAutoTracking(dpdApp)

            val reporter = reporting.reporter
            val params = hashMapOf<String, String>()
            // Read for its class initialization side effect
            TrackingDefaults.instance
            // Availability is stored as the text "true" or "false".
            params["hasGooglePlayServices"] = PlayServices.isAvailable(dpdApp).toString()

            val core = reporter
            if (params.isNotEmpty()) {
                core.setCustomKeys(params)
            }

            RxJavaPlugins.setErrorHandler(GlobalRxErrorHandler)

            // Read for its class initialization side effect
            o0_2.a
            // The launch is fire-and-forget: onCreate returns without waiting, and the new scope
            // is not kept.
            CoroutineScope(Dispatchers.IO).launch(block = StartupTasks(dpdApp, null, 4))
        } else {
            val name = processName.value as String
            Timber.d("processName: $name")
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (isMainProcess()) {
            return
        }
        processName.value as String
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (isMainProcess()) {
            return
        }
        processName.value as String
    }
}
