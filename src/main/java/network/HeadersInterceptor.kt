/*
 * Adds the same headers to every outgoing request: the language of the device's first locale, a
 * JSON content type, the current timezone offset, and the stored user token when one exists.
 */
package network

import app.device.PackageChecker
import app.device.PreferencesHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor(
    private val appContext: PackageChecker,
    private val prefs: PreferencesHolder,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request()
            .newBuilder()

        val timezoneOffset: String =
            Calendar.getInstance(TimeZone.getDefault()).time.run {
                SimpleDateFormat("ZZZZZ", Locale.getDefault()).format(this)
            }

        val configuration = appContext.context.resources.configuration
        val currentLang = configuration?.let {
            // Falls back to "ru" when the configuration is null or lists no locales.
            if (it.locales.size() > 0) it.locales[0].language else "ru"
        } ?: "ru"

        builder.header("Accept-Language", currentLang)
        builder.header("Content-Type", "application/json")
        builder.header("Client-Timezone-Offset", timezoneOffset)
        // Without a saved USER_TOKEN, the Token header is left off; SessionManager's logout
        // removes that key.
        prefs.preferences.getString("USER_TOKEN", null)?.let { builder.header("Token", it) }
        return chain.proceed(builder.build())
    }
}
