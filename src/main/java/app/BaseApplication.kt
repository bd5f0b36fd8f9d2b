package app

import analytics.ReportingService
import android.app.Application
import android.content.res.Configuration
import app.common.PlayServices
import app.core.SwitchLambda
import app.ui.GlobalRxErrorHandler
import bundle.BundleFactory
import com.google.android.gms.internal.measurement.x3_2
import app.coroutines.e0_2
import app.coroutines.o0_2
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import logging.LogTree
import m70.c_2
import m70.d_2
import org.koin.core.error.KoinApplicationAlreadyStartedException
import ru.lanlalix.DpdApplication
import setup.AppSetup
import startup.StartupTasks
import tracking.TrackingDefaults

abstract class BaseApplication : Application() {

    /**
     * Lazy, so the name is computed once per process and then reused by every callback.
     */
    private val processName = lazy(ProcessNameProvider(this, kind = 1))

    private val mainProcessCheck = lazy(ProcessNameProvider(this, kind = 0))

    /**
     * The cast holds because kind 0 always returns a Boolean.
     */
    fun isMainProcess(): Boolean = mainProcessCheck.value as Boolean

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The main process skips this. Other processes only force the cached name.
        if (isMainProcess()) {
            return
        }
        // Secondary processes only resolve their process name here
        processName.value as String
    }

    override fun onCreate() {
        super.onCreate()

        // Full setup runs only in the main process. Other processes just log their name.
        if (isMainProcess()) {
            val dpdApp = this as DpdApplication
            AppSetup.prepare()

            // Starts Koin globally, failing if an application is already registered
            val koinDeclaration = SwitchLambda(dpdApp, 6)
            // Checking for and setting the global slot under one lock stops two concurrent starts
            // from both passing the null check.
            synchronized(uu.a_2.a) {
                val koinApplication = su.b_2()
                if (uu.a_2.b != null) {
                    throw KoinApplicationAlreadyStartedException("A Koin Application has already been started")
                }
                uu.a_2.b = koinApplication.a
                koinDeclaration.invoke(koinApplication)
                koinApplication.a.a()
            }

            // Plants the log tree and refreshes the tree snapshot
            val forest: c_2 = d_2.a
            val tree: c_2 = LogTree()
            if (tree === forest) {
                throw IllegalArgumentException("Cannot plant Timber into itself.")
            }
            val trees = d_2.b
            synchronized(trees) {
                trees.add(tree)
                // The array copy is rebuilt under the same lock after each add, so it matches the
                // list.
                d_2.c = trees.toTypedArray()
            }

            val reporting = x3_2.k(dpdApp).get<ReportingService>()

            val appMetricaConfig = AppMetricaConfig
                .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .withLocationTracking(true)
                .build()

            // AppMetrica must be activated before activity auto tracking is enabled.
            AppMetrica.activate(dpdApp, appMetricaConfig)

            AppMetrica.enableActivityAutoTracking(dpdApp)

            val reporter = reporting.reporter
            val params = hashMapOf<String, String>()
            // Read for its class initialization side effect
            TrackingDefaults.instance
            params["hasGooglePlayServices"] = PlayServices.isAvailable(dpdApp).toString()

            val core = reporter.a
            if (params.isNotEmpty()) {
                core.o.a.a(a8.b_2(16, core, params))
            }

            BundleFactory.errorHandler = GlobalRxErrorHandler.INSTANCE

            // Read for its class initialization side effect
            o0_2.a
            e0_2.x(e0_2.a(ls.d_2.d), null, StartupTasks(dpdApp, null, 4), 3)
        } else {
            // The cast holds because kind 1 always returns a String.
            val name = processName.value as String
            d_2.a.a("processName: $name")
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Same main-process early return as in onConfigurationChanged.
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
