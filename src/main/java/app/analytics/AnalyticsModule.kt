package app.analytics

import analytics.AnalyticsHub
import analytics.ReportingService
import analytics.config.AnalyticsSettings
import app.analytics.impl.FirebaseAnalyticsTracker
import app.analytics.impl.AppMetricaAnalytics
import bridge.FirebaseBridge
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * definitions of its part that are in the build.
 */
val analyticsModule = module {
    single { ReportingService() }
    single { AppMetricaAnalytics() }
    single { FirebaseAnalytics.getInstance(androidContext()) }
    single { FirebaseBridge() }
    single { FirebaseAnalyticsTracker(get(), get()) }
    // The analytics settings live in the app's unqualified preferences file.
    single { AnalyticsSettings(get()) }
    single { AnalyticsHub(get(), get(), get(), get()) }
}
