package app.network

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat

class ConnectivityCheckerFactory private constructor() : (Context) -> ConnectivityChecker {

    companion object {
        val instance = ConnectivityCheckerFactory()
    }

    override fun invoke(context: Context): ConnectivityChecker {
        // Uses the application context, so the checker never holds an Activity.
        val applicationContext = context.applicationContext
        val systemService = applicationContext.getSystemService(ConnectivityManager::class.java)
        // Any result other than 0 from checkSelfPermission selects the default checker.
        return if (systemService == null || ContextCompat.checkSelfPermission(applicationContext, "android.permission.ACCESS_NETWORK_STATE") != 0) {
            ConnectivityChecker.DEFAULT
        } else {
            try {
                SystemConnectivityChecker(systemService)
            } catch (ex: Exception) {
                // Fall back to the default checker when the system one can't be created.
                ConnectivityChecker.DEFAULT
            }
        }
    }
}
