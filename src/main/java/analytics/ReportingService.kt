package analytics

import io.appmetrica.analytics.AppMetrica

/**
 * Crash and error reporting. The crash SDK is AppMetrica, which BaseApplication activates: its
 * [reporter] attaches custom keys to every crash and error report sent after they are set.
 */
class ReportingService {

    val reporter: Reporter = Reporter

    /** The crash reporter's custom keys, kept in AppMetrica's error environment. */
    object Reporter {

        /** Attaches each key with its value to the crash and error reports sent from now on. */
        fun setCustomKeys(keysAndValues: Map<String, String>) {
            keysAndValues.forEach { (key, value) -> AppMetrica.putErrorEnvironmentValue(key, value) }
        }
    }
}
