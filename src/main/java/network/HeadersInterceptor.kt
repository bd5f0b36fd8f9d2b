package network

import app.http.h_2
import app.device.PackageChecker
import app.device.PreferencesHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import xs.a0_2
import xs.b0_2
import xs.j0_2
import xs.o0_2

class HeadersInterceptor(
    private val appContext: PackageChecker,
    private val prefs: PreferencesHolder,
) : b0_2 {
    override fun intercept(chain: a0_2): o0_2 {
        val builder = (chain as h_2).e
            .b()

        // Offset of the device's default zone at the current instant, so daylight saving time is
        // taken into account.
        val timezoneOffset: String =
            Calendar.getInstance(TimeZone.getDefault()).time.run {
                SimpleDateFormat("ZZZZZ", Locale.getDefault()).format(this)
            }

        val configuration = appContext.context.resources.configuration
        // Falls back to "ru" when there is no configuration or the locale list is empty.
        val currentLang = configuration?.let {
            if (it.locales.size() > 0) it.locales[0].language else "ru"
        } ?: "ru"

        builder.k("Accept-Language", currentLang)
        builder.k("Content-Type", "application/json")
        builder.k("Client-Timezone-Offset", timezoneOffset)
        // Sent only when a token is stored; logout removes it.
        prefs.preferences.getString("USER_TOKEN", null)?.let { builder.k("Token", it) }
        return chain.b(j0_2(builder))
    }
}
